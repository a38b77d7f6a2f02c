/*
 * Holds the newest version's code and name, a download URL, a force-update flag and a list of
 * UpdateComment entries.
 */
package com.sytenia.neighborhood.model.neighbor;

import java.io.Serializable;
import java.util.List;

/**
 * The newest app version; forceUpdate "0" lets the user skip it.
 */
public class CheckUpdateInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * versioncode is a string, so comparing it with a numeric version needs parsing; compared as
	 * text, "10" sorts before "9".
	 */
	private String versioncode;
	private String versionName;
	private String downloadUrl;
	/**
	 * forceUpdate is a string; its default, null, matches neither "0" nor any other code.
	 */
	private String forceUpdate;
	private List<UpdateComment> updateComment;

	public String getVersioncode() {
		return versioncode;
	}

	public void setVersioncode(String versioncode) {
		this.versioncode = versioncode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(String forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public List<UpdateComment> getUpdateComment() {
		return updateComment;
	}

	public void setUpdateComment(List<UpdateComment> updateComment) {
		this.updateComment = updateComment;
	}
}
