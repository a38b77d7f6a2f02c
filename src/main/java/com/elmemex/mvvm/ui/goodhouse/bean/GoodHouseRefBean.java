/*
 * Gson fills these public fields from a JSON object, matching each field to the key in its
 * SerializedName annotation. The top level holds a total and a content list of entries. Each entry
 * carries listing details, a list of label strings and one nested photo record. total, avgPrice
 * and the area fields are typed as String, so any arithmetic on them needs an explicit parse.
 */
package com.elmemex.mvvm.ui.goodhouse.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <b>描述:</b><br>
 * <ul>
 *     精品房源
 * </ul>
 */
public class GoodHouseRefBean {

    /**
     * Kept as text, and Gson leaves it null when the key is absent.
     */
    @SerializedName("total")
    public String total;
    /**
     * Null, not empty, when the response omits content, so check it before iterating.
     */
    @SerializedName("content")
    public List<ContentDTO> content;

    public static class ContentDTO {
        @SerializedName("houseId")
        public String houseId;
        @SerializedName("avgPrice")
        public String avgPrice;
        /**
         * rent and sell are primitive booleans, so a missing key reads as false rather than null.
         */
        @SerializedName("rent")
        public boolean rent;
        /**
         * A primitive int, so it reads as 0 when the key is absent.
         */
        @SerializedName("houseType")
        public int houseType;
        @SerializedName("referenceArea")
        public String referenceArea;
        @SerializedName("url")
        public String url;
        @SerializedName("sort")
        public String sort;
        @SerializedName("phone")
        public String phone;
        @SerializedName("photoId")
        public String photoId;
        @SerializedName("sell")
        public boolean sell;
        @SerializedName("sellStatus")
        public String sellStatus;
        @SerializedName("title")
        public String title;
        /**
         * Null when the key is missing, and empty only if the JSON sends an empty array.
         */
        @SerializedName("labelList")
        public List<String> labelList;
        /**
         * Both coordinates come in one string, and nothing here splits or parses them.
         */
        @SerializedName("latitudeLongitude")
        public String latitudeLongitude;
        @SerializedName("cityId")
        public String cityId;
        @SerializedName("cityName")
        public String cityName;
        @SerializedName("buildArea")
        public String buildArea;
        @SerializedName("address")
        public String address;
        /**
         * Nested object, left null if the entry has no photoInfo key.
         */
        @SerializedName("photoInfo")
        public PhotoInfoDTO photoInfo;

        /**
         * File details for an entry's photo. Every field is a String, stored exactly as sent, with
         * no conversion of createtime or fsize.
         */
        public static class PhotoInfoDTO {
            @SerializedName("fserverid")
            public String fserverid;
            @SerializedName("fpath")
            public String fpath;
            @SerializedName("ftype")
            public String ftype;
            @SerializedName("fname")
            public String fname;
            @SerializedName("commitserver")
            public String commitserver;
            @SerializedName("createtime")
            public String createtime;
            @SerializedName("fullpath")
            public String fullpath;
            @SerializedName("fid")
            public String fid;
            @SerializedName("fstyle")
            public String fstyle;
            @SerializedName("fsize")
            public String fsize;
        }
    }
}
