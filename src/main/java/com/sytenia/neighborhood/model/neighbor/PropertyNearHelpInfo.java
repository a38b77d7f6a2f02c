/*
 * Serializable record of one post, holding its author fields, text, images, counters, status
 * values, stickers and replies, filled through setters and read through getters. Four setters
 * (content, title, phone, updater) trim their input and keep null as null. getNickname falls back
 * to the no_name string resource, formatted with userid, when the nickname is empty.
 * getThemeFileAndEmotion merges themeFile with one GIF image bean per sticker and caches the
 * result in themeFileAndEmotion.
 */
package com.sytenia.neighborhood.model.neighbor;

import android.text.TextUtils;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.community.model.Sticker;
import com.sytenia.neighborhood.model.TypeEnumBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PropertyNearHelpInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form readable while the field layout stays
     * compatible. Changing this number makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 4281823665665858445L;
    private String id;
    private TypeEnumBean type;
    private List<PropertyImageBean> themeFile;
    private int collectioncount;
    private String suggest;
    private boolean hasimage;
    private List<PropertyImageBean> fileInfoList;
    private String userid;
    /**
     * createtime and updatetime keep the caller's Date reference. Because Date is mutable,
     * changing that Date later also changes this record.
     */
    private Date createtime;
    private String title;
    private String content;
    private String orgname;
    private String headimgurl;
    private String nickname;
    private int praisecount;//点赞数
    private int commentcount;//评论数
    private int viewcount;//浏览数
    private String phone;//联系方式
    private String marketPhone;
    private String marketPhoneFlag;
    private TypeEnumBean category;
    private TypeEnumBean checkstatus;
    private String updater;
    private Date updatetime;
    private int topid;
    private List<Sticker> stickers; //表情集合
    private boolean ispraise;
    /**
     * Kept as a String and stored exactly as given; no amount parsing happens here.
     */
    private String marketGoodsMoney;
    private int usertype;
    private boolean iscollection;//收藏
    private int stickFlag;//是否置顶

    /**
     * Lazily built merge of themeFile and sticker images, null until getThemeFileAndEmotion first
     * stores a list. It has no setter and is not transient, so the cached list is serialized with
     * the object.
     */
    private List<PropertyImageBean> themeFileAndEmotion;

    private List<NearbyhelpReply> neiReplyList;
    private int topicId;
    private String topicName;

    public String getMarketPhoneFlag() {
        return marketPhoneFlag;
    }

    public void setMarketPhoneFlag(String marketPhoneFlag) {
        this.marketPhoneFlag = marketPhoneFlag;
    }

    public String getMarketPhone() {
        return marketPhone;
    }

    public void setMarketPhone(String marketPhone) {
        this.marketPhone = marketPhone;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getMarketGoodsMoney() {
        return marketGoodsMoney;
    }

    public void setMarketGoodsMoney(String marketGoodsMoney) {
        this.marketGoodsMoney = marketGoodsMoney;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public List<NearbyhelpReply> getNeiReplyList() {
        return neiReplyList;
    }

    public void setNeiReplyList(List<NearbyhelpReply> neiReplyList) {
        this.neiReplyList = neiReplyList;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    /**
     * Returns the formatted no_name resource when nickname is null or empty, since
     * TextUtils.isEmpty treats both alike. Only that path uses NeighborApplication.getInstance().
     * Setting null and then reading back gives the fallback text, not null.
     */
    public String getNickname() {
        return TextUtils.isEmpty(nickname)
                ? NeighborApplication.getInstance().getString(R.string.no_name, this.userid)
                : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TypeEnumBean getType() {
        return type;
    }

    public void setType(TypeEnumBean type) {
        this.type = type;
    }

    public List<PropertyImageBean> getThemeFile() {
        return themeFile;
    }

    public void setThemeFile(List<PropertyImageBean> themeFile) {
        this.themeFile = themeFile;
    }

    public int getCollectioncount() {
        return collectioncount;
    }

    public void setCollectioncount(int collectioncount) {
        this.collectioncount = collectioncount;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    /**
     * The boolean accessors here, getHasimage, getIspraise and getIscollection, use a get prefix
     * instead of is, so bean lookup by is-prefix finds none of them.
     */
    public boolean getHasimage() {
        return hasimage;
    }

    public void setHasimage(boolean hasimage) {
        this.hasimage = hasimage;
    }

    public List<PropertyImageBean> getFileInfoList() {
        return fileInfoList;
    }

    public void setFileInfoList(List<PropertyImageBean> fileInfoList) {
        this.fileInfoList = fileInfoList;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Leading and trailing whitespace is trimmed on the way in, so content made only of spaces
        // is stored as an empty string; null is stored as null instead of throwing.
        this.content = content == null ? null : content.trim();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // Trims like setContent, so a title of only spaces becomes empty and null stays null.
        this.title = title == null ? null : title.trim();
    }

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public int getViewcount() {
        return viewcount;
    }

    public void setViewcount(int viewcount) {
        this.viewcount = viewcount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        // Same trimming rule as setContent: surrounding spaces are dropped and null stays null.
        this.phone = phone == null ? null : phone.trim();
    }

    public TypeEnumBean getCategory() {
        return category;
    }

    public void setCategory(TypeEnumBean category) {
        this.category = category;
    }


    public TypeEnumBean getCheckstatus() {
        return checkstatus;
    }

    public void setCheckstatus(TypeEnumBean checkstatus) {
        this.checkstatus = checkstatus;
    }


    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        // Trimmed like the other String setters above; null stays null.
        this.updater = updater == null ? null : updater.trim();
    }

    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }


    public int getTopid() {
        return topid;
    }

    public void setTopid(int topid) {
        this.topid = topid;
    }

    public boolean getIspraise() {
        return ispraise;
    }

    public void setIspraise(boolean ispraise) {
        this.ispraise = ispraise;
    }

    public boolean getIscollection() {
        return iscollection;
    }

    public void setIscollection(boolean iscollection) {
        this.iscollection = iscollection;
    }

    public int getStickFlag() {
        return stickFlag;
    }

    public void setStickFlag(int stickFlag) {
        this.stickFlag = stickFlag;
    }

    /**
     * 带表情图片
     */
    public List<PropertyImageBean> getThemeFileAndEmotion() {

        // A non-null cache is returned as is, so later edits to themeFile or stickers are not
        // seen. If the cache is still null, for example because themeFile was null and there were
        // no stickers, the merge runs again on the next call.
        if (themeFileAndEmotion != null) {
            return themeFileAndEmotion;
        }

        // With stickers null or empty there is nothing to merge, so the else branch caches
        // themeFile itself, the same list reference rather than a copy.
        if (this.stickers != null && !this.stickers.isEmpty()) {
            List<PropertyImageBean> temp = new ArrayList<>();
            // The merge copies themeFile into a new ArrayList so that inserting stickers leaves
            // themeFile unchanged. When themeFile is null, the merge starts from an empty list.
            if (this.themeFile != null) {
                temp = new ArrayList<>(this.themeFile);
            }

            // Stickers are inserted in list order, so each index counts positions in the list as
            // already grown by earlier stickers. Example: themeFile [A, B] with stickers at index
            // 1 then 0 gives [A, s1, B] and then [s0, A, s1, B].
            for (Sticker sticker : this.stickers) {
                PropertyImageBean imageBean = new PropertyImageBean();
                imageBean.setGif(true);
                // Each sticker becomes a GIF image bean whose resource id is looked up from the
                // sticker's name through StringUtil.getEmotionIdByName.
                imageBean.setResourceId(StringUtil.getEmotionIdByName(sticker.getName()));
                // An index below the current size is used as the insert position; an index at or
                // past the end appends instead. Example: with size 2 and index 5, the image lands
                // at position 2 rather than making add(int, E) throw IndexOutOfBoundsException.
                if (temp.size() > sticker.getIndex()) {
                    temp.add(sticker.getIndex(), imageBean);
                } else {
                    temp.add(imageBean);
                }
            }
            // The merged copy is cached, so later calls return this same list without rebuilding
            // it.
            themeFileAndEmotion = temp;
        } else {
            themeFileAndEmotion = this.themeFile;
        }
        return themeFileAndEmotion;
    }
}
