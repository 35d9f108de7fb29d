/*
 * Mutable holder of ten 2D integer points for facial landmarks: mouth corners and bottom, cheeks,
 * eyes, nose base and ears. Each point is kept as separate X and Y fields with a plain getter and
 * setter. Setters store values as given, with no range checks and no link between the X and Y of a
 * point, so a caller must set both coordinates itself.
 */
package com.km.baldhead.bean;

public class FaceObject {

	/**
	 * Fields default to 0, so a point never set reads as (0, 0) and cannot be told apart from a
	 * real landmark at the origin.
	 */
	private int leftMouthX;
	private int leftMouthY;
	private int rightMouthX;
	private int rightMouthY;
	/**
	 * Cheek fields are declared X, X, Y, Y rather than in pairs; only the names, not the order,
	 * tie each X to its Y.
	 */
	private int leftCheekX;
	private int rightCheekX;
	private int leftCheekY;
	private int rightCheekY;
	private int leftEyeX;
	private int rightEyeX;
	private int leftEyeY;
	private int rightEyeY;
	private int bottomMouthX;
	private int bottomMouthY;
	private int noseBaseX;
	private int noseBaseY;
	/**
	 * The ear accessors use a lower-case e, as in getLeftearX, which callers must match exactly.
	 */
	private int leftearX;
	private int leftearY;
	private int rightearX;
	private int rightearY;
	
	public int getLeftMouthX() {
		return leftMouthX;
	}
	public void setLeftMouthX(int leftMouthX) {
		this.leftMouthX = leftMouthX;
	}
	public int getLeftMouthY() {
		return leftMouthY;
	}
	public void setLeftMouthY(int leftMouthY) {
		this.leftMouthY = leftMouthY;
	}
	public int getRightMouthX() {
		return rightMouthX;
	}
	public void setRightMouthX(int rightMouthX) {
		this.rightMouthX = rightMouthX;
	}
	public int getRightMouthY() {
		return rightMouthY;
	}
	public void setRightMouthY(int rightMouthY) {
		this.rightMouthY = rightMouthY;
	}
	public int getLeftCheekX() {
		return leftCheekX;
	}
	public void setLeftCheekX(int leftCheekX) {
		this.leftCheekX = leftCheekX;
	}
	public int getRightCheekX() {
		return rightCheekX;
	}
	public void setRightCheekX(int rightCheekX) {
		this.rightCheekX = rightCheekX;
	}
	public int getLeftCheekY() {
		return leftCheekY;
	}
	public void setLeftCheekY(int leftCheekY) {
		this.leftCheekY = leftCheekY;
	}
	public int getRightCheekY() {
		return rightCheekY;
	}
	public void setRightCheekY(int rightCheekY) {
		this.rightCheekY = rightCheekY;
	}
	public int getLeftEyeX() {
		return leftEyeX;
	}
	public void setLeftEyeX(int leftEyeX) {
		this.leftEyeX = leftEyeX;
	}
	public int getRightEyeX() {
		return rightEyeX;
	}
	public void setRightEyeX(int rightEyeX) {
		this.rightEyeX = rightEyeX;
	}
	public int getLeftEyeY() {
		return leftEyeY;
	}
	public void setLeftEyeY(int leftEyeY) {
		this.leftEyeY = leftEyeY;
	}
	public int getRightEyeY() {
		return rightEyeY;
	}
	public void setRightEyeY(int rightEyeY) {
		this.rightEyeY = rightEyeY;
	}
	public int getBottomMouthX() {
		return bottomMouthX;
	}
	public void setBottomMouthX(int bottomMouthX) {
		this.bottomMouthX = bottomMouthX;
	}
	public int getBottomMouthY() {
		return bottomMouthY;
	}
	public void setBottomMouthY(int bottomMouthY) {
		this.bottomMouthY = bottomMouthY;
	}
	public int getNoseBaseX() {
		return noseBaseX;
	}
	public void setNoseBaseX(int noseBaseX) {
		this.noseBaseX = noseBaseX;
	}
	public int getNoseBaseY() {
		return noseBaseY;
	}
	public void setNoseBaseY(int noseBaseY) {
		this.noseBaseY = noseBaseY;
	}
	public int getLeftearX() {
		return leftearX;
	}
	public void setLeftearX(int leftearX) {
		this.leftearX = leftearX;
	}
	public int getLeftearY() {
		return leftearY;
	}
	public void setLeftearY(int leftearY) {
		this.leftearY = leftearY;
	}
	public int getRightearX() {
		return rightearX;
	}
	public void setRightearX(int rightearX) {
		this.rightearX = rightearX;
	}
	public int getRightearY() {
		return rightearY;
	}
	/**
	 * Like every setter here, it overwrites the field and returns nothing, so a point is built by
	 * separate calls for X and Y.
	 */
	public void setRightearY(int rightearY) {
		this.rightearY = rightearY;
	}
}
