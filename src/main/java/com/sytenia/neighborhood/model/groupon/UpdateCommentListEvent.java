/*
 * Carries a list of CommentItem in a public field, which the constructor fills with the caller's
 * list reference, uncopied.
 */
package com.sytenia.neighborhood.model.groupon;

import java.util.List;

public class UpdateCommentListEvent {

    public List<CommentItem> commentItems;
    public UpdateCommentListEvent(List<CommentItem> commentItems){
        this.commentItems = commentItems;
    }
}
