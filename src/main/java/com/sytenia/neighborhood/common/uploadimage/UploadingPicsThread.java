/*
 * Thread with a public isStop flag that UploadPictureManager sets to end a running upload loop.
 */
package com.sytenia.neighborhood.common.uploadimage;

//图片的上传线程
class UploadingPicsThread extends Thread {
    public boolean isStop = false;
}
