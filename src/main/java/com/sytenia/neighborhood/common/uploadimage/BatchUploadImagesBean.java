/*
 * Carries one upload batch for UploadPictureManager: the images to send and a stop flag that ends
 * result reporting once the batch finishes or fails.
 */
package com.sytenia.neighborhood.common.uploadimage;

import com.sytenia.neighborhood.model.user.UserImage;

import java.util.List;

public class BatchUploadImagesBean {

	private List<UserImage> imageList;
	private boolean isStopUpload;
	
	public BatchUploadImagesBean(List<? extends UserImage> list,boolean isStop) {
		super();
		// The unchecked cast keeps the caller's own list object rather than a copy.
		this.imageList = (List<UserImage>) list;
		this.isStopUpload = isStop;
	}

	public List<UserImage> getImageList() {
		return imageList;
	}

	public void setImageList(List<UserImage> imageList) {
		this.imageList = imageList;
	}

	public boolean isStopUpload() {
		return isStopUpload;
	}

	public void setStopUpload(boolean isStopUpload) {
		this.isStopUpload = isStopUpload;
	}
	

}
