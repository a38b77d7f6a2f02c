/*
 * An empty serializable type with no fields of its own.
 */
package com.sytenia.neighborhood.community.model;

import java.io.Serializable;

public class RefreshCommListBean implements Serializable {
}
