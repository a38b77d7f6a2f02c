package app.base.oss.callback;

import app.base.oss.listener.UploadListener;

/**
 * Base for the SDK's upload callbacks.
 */
public abstract class UploadCallback extends UploadListener {
}
