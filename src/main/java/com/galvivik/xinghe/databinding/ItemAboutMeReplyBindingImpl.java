/*
 * Fills a reply item from a PropertyMyReply bean. The name, reply text, nested post text and
 * formatted creation time go into text views. The content text, single post image and image list
 * get their visibility from null and emptiness checks. setBean or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits under the
 * instance lock and applies the bean. Bit 0x1 means the bean changed and 0x2 means a full refresh,
 * so the mask 0x3 gates all work; the higher bits only record which branch each check took.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.neighbor.PropertyMyReplyInfos;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.utils.DateUtil;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import java.util.List;

public class ItemAboutMeReplyBindingImpl extends ItemAboutMeReplyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only views with no bound expression are looked up by id, into slots 7 to 12; slots 0 to 6
    // are the tagged views that receive values.
    sViewsWithIds.put(R.id.iv_head_img, 7);
    sViewsWithIds.put(R.id.tv_type, 8);
    sViewsWithIds.put(R.id.tv_del, 9);
    sViewsWithIds.put(R.id.cl_content, 10);
    sViewsWithIds.put(R.id.cl_post, 11);
    sViewsWithIds.put(R.id.tv_reply, 12);
  }

  public ItemAboutMeReplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: the seven tagged views plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ItemAboutMeReplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[10]
        , (BLConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (BLTextView) bindings[12]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        );
    // Bound views have their layout tags cleared here; views found by id keep theirs.
    this.item.setTag(null);
    this.ivPostImg.setTag(null);
    this.ryImg.setTag(null);
    this.tvContent.setTag(null);
    this.tvName.setTag(null);
    this.tvPostContent.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The field starts with every bit set, so a new binding reports pending work before its
      // first pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only variable id 4, the same id setBean reports through notifyPropertyChanged; any
    // other id returns false, so the caller can tell the variable was not taken.
    if (4 == variableId) {
      setBean((PropertyMyReplyInfos.PropertyMyReply) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(
      @Nullable PropertyMyReplyInfos.PropertyMyReply Bean) {
    // The field is written before the flag is set, so a rebind that sees bit 0x1 reads the new
    // bean.
    this.mBean = Bean;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a setBean that arrives during the rest of this
      // method sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PropertyMyReplyInfos.PropertyMyReply Bean = mBean;
    String beanContent = null;
    String beanCreatetime = null;
    String beanCreatetimeFormatted = null;
    List<String> beanPhotoList = null;
    List<PropertyImageBean> beanFileInfoList = null;
    String beanNickname = null;
    String beanNeiContent = null;
    boolean beanContentNull = false;
    boolean beanPhotoListNull = false;
    boolean beanFileInfoListNotNull = false;
    int tvContentVisibility = 0;
    int ivPostImgVisibility = 0;
    int ryImgVisibility = 0;

    // A null bean leaves every value null, which hides the content and the image list and removes
    // the post image.
    if ((dirtyFlags & 0x3L) != 0) {
      if (Bean != null) {
        // read bean.content
        beanContent = Bean.getContent();
        // read bean.createtime
        beanCreatetime = Bean.getCreatetime();
        // read bean.photoList
        beanPhotoList = Bean.getPhotoList();
        // read bean.fileInfoList
        beanFileInfoList = Bean.getFileInfoList();
        // read bean.nickname
        beanNickname = Bean.getNickname();
        // read bean.neiContent
        beanNeiContent = Bean.getNeiContent();
      }

      // These null checks pick the branch bits below; the matching size or length check runs only
      // on the branch that needs it.
      beanContentNull = beanContent == null;
      // Runs even for a null bean, in which case a null time is passed to DateUtil.
      beanCreatetimeFormatted = DateUtil.convertTimeToFormat("yyyy-MM-dd HH:mm:ss", beanCreatetime);
      beanPhotoListNull = beanPhotoList == null;
      beanFileInfoListNotNull = beanFileInfoList != null;
      if((dirtyFlags & 0x3L) != 0) {
        if(beanContentNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if(((dirtyFlags & 0x3L) != 0)) {
        if(beanPhotoListNull) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
      }
      if(((dirtyFlags & 0x3L) != 0)) {
        if(beanFileInfoListNotNull) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
    }

    // only evaluated on the branches selected by the flags above
    boolean beanFileInfoListNotEmpty = (dirtyFlags & 0x800L) != 0
        && ((beanFileInfoList != null) ? beanFileInfoList.size() : 0) > 0;
    // For a null photo list this reads a size of 0 and yields true. A non-null list never sets
    // 0x2000, so the value stays false and an empty list stays visible.
    boolean beanPhotoListEmpty = (dirtyFlags & 0x2000L) != 0
        && ((beanPhotoList != null) ? beanPhotoList.size() : 0) <= 0;
    // Example: content "" is non-null, so it sets 0x10; its length is 0, so this is true and
    // tvContent becomes GONE.
    boolean beanContentEmpty = (dirtyFlags & 0x10L) != 0
        && ((beanContent != null) ? beanContent.length() : 0) <= 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // content is hidden when null or empty
      boolean hideContent = beanContentNull ? true : beanContentEmpty;
      // post image is shown only for a non-empty file list
      boolean showPostImg = beanFileInfoListNotNull ? beanFileInfoListNotEmpty : false;
      // image list is hidden only when the photo list is null
      boolean hideImgList = beanPhotoListNull ? beanPhotoListEmpty : false;
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= hideContent ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= showPostImg ? 0x80L : 0x40L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= hideImgList ? 0x8L : 0x4L;
      }
      // GONE rather than INVISIBLE, so hidden views give up their space in the layout.
      tvContentVisibility = hideContent ? View.GONE : View.VISIBLE;
      ivPostImgVisibility = showPostImg ? View.VISIBLE : View.GONE;
      ryImgVisibility = hideImgList ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivPostImg.setVisibility(ivPostImgVisibility);
      this.ryImg.setVisibility(ryImgVisibility);
      TextViewBindingAdapter.setText(this.tvContent, beanContent);
      this.tvContent.setVisibility(tvContentVisibility);
      TextViewBindingAdapter.setText(this.tvName, beanNickname);
      TextViewBindingAdapter.setText(this.tvPostContent, beanNeiContent);
      TextViewBindingAdapter.setText(this.tvTime, beanCreatetimeFormatted);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
