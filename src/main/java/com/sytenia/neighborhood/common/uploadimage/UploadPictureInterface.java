/*
 * Declares a hook for passing an activity result on to an implementer.
 */
package com.sytenia.neighborhood.common.uploadimage;

import android.content.Intent;

public interface UploadPictureInterface {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
