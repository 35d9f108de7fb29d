package com.km.baldhead.bean;

/**
 * Mutable holder of face landmark points, each stored as a separate integer X and Y. Every field
 * starts at 0 until it is set, so an unset point reads as (0, 0). The setters accept any int,
 * including negative values.
 */
public class FaceObject {

	private int leftMouthX;
	private int leftMouthY;
	private int rightMouthX;
	private int rightMouthY;
	private int leftCheekX;
	private int rightCheekX;
	private int leftCheekY;
	private int rightCheekY;
	/**
	 * The eye fields are numbered rather than named. eye1 backs the left-eye accessors and eye2
	 * backs the right-eye accessors.
	 */
	private int eye1X;
	private int eye2X;
	private int eye1Y;
	private int eye2Y;
	private int bottomMouthX;
	private int bottomMouthY;
	private int noseBaseX;
	private int noseBaseY;
	/**
	 * The ear accessors use a lower-case "ear" (getLeftearX), unlike the other points, so callers
	 * must match that spelling.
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
		return eye1X;
	}
	public void setLeftEyeX(int eye1x) {
		this.eye1X = eye1x;
	}
	public int getRightEyeX() {
		return eye2X;
	}
	public void setRightEyeX(int eye2x) {
		this.eye2X = eye2x;
	}
	public int getLeftEyeY() {
		return eye1Y;
	}
	public void setLeftEyeY(int eye1y) {
		this.eye1Y = eye1y;
	}
	public int getRightEyeY() {
		return eye2Y;
	}
	public void setRightEyeY(int eye2y) {
		this.eye2Y = eye2y;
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
	public void setRightearY(int rightearY) {
		this.rightearY = rightearY;
	}
}
