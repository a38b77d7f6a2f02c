/*
 * Public fields carry one post's id, counts and flags; senders fill them in after construction.
 */
package com.sytenia.neighborhood.event;

public class PostChangeEvent {

    public String id;
    public int phraiseCount;
    public boolean ispraise;
    public int commentCount;
    public boolean iscollection;
    public int collectCount;

    public PostChangeEvent(){

    }

}
