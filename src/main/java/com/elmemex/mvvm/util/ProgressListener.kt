/*
 * Callback for upload progress as a percentage, and for completion.
 */
package com.elmemex.mvvm.util

interface ProgressListener {
    fun onProgress(progress: Int)
    fun onComplete()
}
