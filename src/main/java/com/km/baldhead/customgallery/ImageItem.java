package com.km.baldhead.customgallery;

/**
 * One picture in a grid: its caption and the path of its file.
 */
public class ImageItem {
	private String title;
	private String imagePath;

	public ImageItem(String title, String imagePath) {
		this.title = title;
		this.imagePath = imagePath;
	}

	public String getTitle() {
		return title;
	}

	public String getImagePath() {
		return imagePath;
	}
}
