/*
 * Binds one forum-post list row to a PropertyNearHelpInfo bean. setBean or invalidateAll sets a
 * dirty bit and asks for a rebind. executeBindings later copies and clears the flags, reads every
 * bean property once, derives display values and writes them to the views. The low flag bits
 * record why a rebind is due, while higher bits are set locally during a pass to choose which
 * derived values get computed. The flag word is shared between callers and the binding pass, and
 * it is only touched while holding the object's monitor.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;

public class ItemCommunityForumBindingImpl extends ItemCommunityForumBinding {

	/**
	 * There are no included sub-layouts, so mapBindings receives null for them.
	 */
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots in the bindings array for views found by id rather than by a binding
	 * tag. Slots 11 to 16 hold views this class never writes to.
	 */
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.view_line, 11);
		sViewsWithIds.put(R.id.iv_head_img, 12);
		sViewsWithIds.put(R.id.tv_price, 13);
		sViewsWithIds.put(R.id.cl_tips_phone, 14);
		sViewsWithIds.put(R.id.tv_tips, 15);
		sViewsWithIds.put(R.id.iv_phone, 16);
	}

	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	/**
	 * Collects the row's 17 views (slots 0 to 16) from root and hands the array to the private
	 * constructor.
	 */
	public ItemCommunityForumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private ItemCommunityForumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 is the count of observed local fields, since none are tracked. The casts fix the
		// order the superclass constructor expects, so these slot numbers must match the layout's
		// binding tags and sViewsWithIds.
		super(bindingComponent, root, 0
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
				, (com.sytenia.neighborhood.view.GridViewForScrollView) bindings[7]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.ImageView) bindings[12]
				, (android.widget.ImageView) bindings[6]
				, (android.widget.ImageView) bindings[16]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[10]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[13]
				, (android.widget.TextView) bindings[3]
				, (com.noober.background.view.BLTextView) bindings[15]
				, (com.noober.background.view.BLTextView) bindings[1]
				, (android.view.View) bindings[11]
		);
		// Clears the tags that mapBindings used to find the bound views, so the views keep no
		// leftover tag.
		this.clImg.setTag(null);
		this.grid.setTag(null);
		this.item.setTag(null);
		this.ivImg.setTag(null);
		this.tvCollection.setTag(null);
		this.tvComment.setTag(null);
		this.tvContent.setTag(null);
		this.tvLike.setTag(null);
		this.tvName.setTag(null);
		this.tvTime.setTag(null);
		this.tvTop.setTag(null);
		// The root is tagged with this binding before invalidateAll requests the first rebind.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Replaces the initial all-ones value with only the invalidate bit 0x2. executeBindings
		// tests 0x3, so either this bit or the bean bit 0x1 triggers a full pass.
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Any nonzero bit counts as pending, including the all-ones start value.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 4 is accepted, and any other id returns false so the caller knows the
		// value was not taken. A value of the wrong type for id 4 throws ClassCastException.
		if (4 == variableId) {
			setBean((com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setBean(@Nullable com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo Bean) {
		// Null is accepted. With a null bean every read below keeps its default: counts show their
		// placeholder strings and the time text is blank.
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
		// The flags are copied and zeroed under the lock. A setBean that arrives mid-pass
		// therefore sets bit 0x1 again and gets its own later pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int beanCollectioncount = 0;
		int beanPraisecount = 0;
		boolean beanIspraise = false;
		java.lang.String beanContent = null;
		java.util.Date beanCreatetime = null;
		boolean beanIscollection = false;
		int beanCommentcount = 0;
		java.lang.String beanNickname = null;
		java.lang.String beanTitle = null;
		int beanStickFlag = 0;
		java.util.List<com.sytenia.neighborhood.model.property.PropertyImageBean> beanThemeFileAndEmotion = null;
		com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo bean = mBean;
		boolean beanCollectioncountPositive = false;
		boolean beanPraisecountPositive = false;
		boolean beanCreatetimeIsNull = false;
		boolean beanCommentcountPositive = false;
		boolean beanTitleNotNull = false;
		boolean beanStickFlagIs1 = false;
		boolean beanThemeFileAndEmotionNotNull = false;
		int tvLikeColor = 0;
		int tvCollectionColor = 0;
		int tvTopVisibility = 0;
		int ivImgVisibility = 0;
		int gridVisibility = 0;

		// Bits 0x3 mean the bean changed or everything was invalidated, and both cases recompute
		// every value. With a null bean all reads keep their defaults: counts 0, booleans false,
		// references null.
		if ((dirtyFlags & 0x3L) != 0) {
			if (bean != null) {
				// read bean.collectioncount
				beanCollectioncount = bean.getCollectioncount();
				// read bean.praisecount
				beanPraisecount = bean.getPraisecount();
				// read bean.ispraise
				beanIspraise = bean.getIspraise();
				// read bean.content
				beanContent = bean.getContent();
				// read bean.createtime
				beanCreatetime = bean.getCreatetime();
				// read bean.iscollection
				beanIscollection = bean.getIscollection();
				// read bean.commentcount
				beanCommentcount = bean.getCommentcount();
				// read bean.nickname
				beanNickname = bean.getNickname();
				// read bean.title
				beanTitle = bean.getTitle();
				// read bean.stickFlag
				beanStickFlag = bean.getStickFlag();
				// read bean.themeFileAndEmotion
				beanThemeFileAndEmotion = bean.getThemeFileAndEmotion();
			}

			// These branch bits live only for this pass. Later blocks read 0x20, 0x2000000,
			// 0x20000000, 0x8000, 0x20000, 0x200000, 0x4 and 0x800 from them to decide whether a
			// derived value is computed.
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanIspraise) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanIscollection) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}

			// read bean.collectioncount > 0
			beanCollectioncountPositive = (beanCollectioncount) > (0);
			// read bean.praisecount > 0
			beanPraisecountPositive = (beanPraisecount) > (0);
			// read bean.ispraise ? @color/color_FF5D31 : @color/color_9B9B9B
			tvLikeColor = beanIspraise ? getColorFromResource(tvLike, R.color.color_FF5D31) : getColorFromResource(tvLike, R.color.color_9B9B9B);
			// read bean.createtime == null
			beanCreatetimeIsNull = (beanCreatetime) == (null);
			// read bean.iscollection ? @color/color_FF5D31 : @color/color_9B9B9B
			tvCollectionColor = beanIscollection ? getColorFromResource(tvCollection, R.color.color_FF5D31) : getColorFromResource(tvCollection, R.color.color_9B9B9B);
			// read bean.commentcount > 0
			beanCommentcountPositive = (beanCommentcount) > (0);
			// read bean.title != null
			beanTitleNotNull = (beanTitle) != (null);
			// read bean.stickFlag == 1
			beanStickFlagIs1 = (beanStickFlag) == (1);
			// read bean.themeFileAndEmotion != null
			beanThemeFileAndEmotionNotNull = (beanThemeFileAndEmotion) != (null);
			// A count above 0 shows the number, and zero or a negative count falls back to a
			// string resource. For example, collectioncount 5 shows "5", while 0 shows
			// neighborhood_help_collect.
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanCollectioncountPositive) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanPraisecountPositive) {
					dirtyFlags |= 0x2000000L;
				} else {
					dirtyFlags |= 0x1000000L;
				}
			}
			// A null createtime sets 0x8000, which later gives time 0 and hides the time text. A
			// non-null date sets 0x4000 instead.
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanCreatetimeIsNull) {
					dirtyFlags |= 0x8000L;
				} else {
					dirtyFlags |= 0x4000L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanCommentcountPositive) {
					dirtyFlags |= 0x20000000L;
				} else {
					dirtyFlags |= 0x10000000L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanTitleNotNull) {
					dirtyFlags |= 0x20000L;
				} else {
					dirtyFlags |= 0x10000L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanStickFlagIs1) {
					dirtyFlags |= 0x800000L;
				} else {
					dirtyFlags |= 0x400000L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanThemeFileAndEmotionNotNull) {
					dirtyFlags |= 0x200000L;
				} else {
					dirtyFlags |= 0x100000L;
				}
			}

			// read bean.themeFileAndEmotion.size()
			int beanThemeFileAndEmotionSize = 0;
			// A null list counts as size 0.
			if (beanThemeFileAndEmotion != null) {
				beanThemeFileAndEmotionSize = beanThemeFileAndEmotion.size();
			}

			// read bean.stickFlag == 1 ? 0 : 8
			tvTopVisibility = ((beanStickFlagIs1) ? (0) : (8));
			// read bean.themeFileAndEmotion.size() == 1
			boolean beanThemeFileAndEmotionSizeIs1 = (beanThemeFileAndEmotionSize) == (1);
			// read bean.themeFileAndEmotion.size() > 1
			boolean beanThemeFileAndEmotionSizeAbove1 = (beanThemeFileAndEmotionSize) > (1);
			// The picture layout follows the list size. Size 1 shows ivImg only, size 3 shows grid
			// only (ivImg 8, grid 0), and size 0 or null hides both and also the clImg container.
			// Visibility 0 is View.VISIBLE and 8 is View.GONE.
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanThemeFileAndEmotionSizeIs1) {
					dirtyFlags |= 0x80000L;
				} else {
					dirtyFlags |= 0x40000L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanThemeFileAndEmotionSizeAbove1) {
					dirtyFlags |= 0x2000L;
				} else {
					dirtyFlags |= 0x1000L;
				}
			}

			// read bean.themeFileAndEmotion.size() == 1 ? 0 : 8
			ivImgVisibility = ((beanThemeFileAndEmotionSizeIs1) ? (0) : (8));
			// read bean.themeFileAndEmotion.size() > 1 ? 0 : 8
			gridVisibility = ((beanThemeFileAndEmotionSizeAbove1) ? (0) : (8));
		}

		java.lang.String beanCommentcountString = null;
		// Computed only when commentcount is above 0; otherwise the comment label below
		// substitutes the community_post_list_message resource.
		if ((dirtyFlags & 0x20000000L) != 0) {
			// read String.valueOf(bean.commentcount)
			beanCommentcountString = java.lang.String.valueOf(beanCommentcount);
		}

		boolean beanTitleLengthPositive = false;
		// Runs only for a non-null title. An empty title "" gives false, so no title line is
		// prepended.
		if ((dirtyFlags & 0x20000L) != 0) {
			// read bean.title.length() > 0
			beanTitleLengthPositive = ((beanTitle != null) ? (beanTitle.length()) : (0)) > (0);
		}

		java.lang.String collectionText = null;
		if ((dirtyFlags & 0x20L) != 0) {
			// read String.valueOf(bean.collectioncount)
			collectionText = java.lang.String.valueOf(beanCollectioncount);
		}

		java.lang.String praiseText = null;
		if ((dirtyFlags & 0x2000000L) != 0) {
			// read String.valueOf(bean.praisecount)
			praiseText = java.lang.String.valueOf(beanPraisecount);
		}

		long beanCreatetimeTime = 0;
		boolean beanCreatetimeTimeIs0 = false;
		// Reached only when createtime is null, so beanCreatetimeTime stays 0 and the comparison
		// is always true here.
		if ((dirtyFlags & 0x8000L) != 0) {
			// read bean.createtime.time
			if (beanCreatetime != null) {
				beanCreatetimeTime = beanCreatetime.getTime();
			}
			// read bean.createtime.time == 0
			beanCreatetimeTimeIs0 = (beanCreatetimeTime) == (0);
		}

		boolean beanThemeFileAndEmotionSizePositive = false;
		if ((dirtyFlags & 0x200000L) != 0) {
			// read bean.themeFileAndEmotion.size() > 0
			beanThemeFileAndEmotionSizePositive = ((beanThemeFileAndEmotion != null) ? (beanThemeFileAndEmotion.size()) : (0)) > (0);
		}

		java.lang.String commentText = null;
		boolean hideTime = false;
		int clImgVisibility = 0;
		if ((dirtyFlags & 0x3L) != 0) {
			// Fallback labels replace the count text when a count is not positive.
			if (!beanCollectioncountPositive) {
				collectionText = tvCollection.getResources().getString(R.string.neighborhood_help_collect);
			}
			// A non-null date forces this flag to false, so even a Date at epoch 0 is formatted.
			// The time text is hidden only for a null createtime.
			if (!beanCreatetimeIsNull) {
				beanCreatetimeTimeIs0 = false;
			}
			if (!beanTitleNotNull) {
				beanTitleLengthPositive = false;
			}
			if (!beanThemeFileAndEmotionNotNull) {
				beanThemeFileAndEmotionSizePositive = false;
			}
			if (!beanPraisecountPositive) {
				praiseText = tvLike.getResources().getString(R.string.community_post_list_zan);
			}
			commentText = beanCommentcountPositive ? beanCommentcountString : tvComment.getResources().getString(R.string.community_post_list_message);
			// Bit 0x4 selects the DateUtil formatting step below, which runs only when the time is
			// shown.
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanCreatetimeTimeIs0) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanTitleLengthPositive) {
					dirtyFlags |= 0x800L;
				} else {
					dirtyFlags |= 0x400L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (beanThemeFileAndEmotionSizePositive) {
					dirtyFlags |= 0x8000000L;
				} else {
					dirtyFlags |= 0x4000000L;
				}
			}
			hideTime = beanCreatetimeTimeIs0;
			clImgVisibility = ((beanThemeFileAndEmotionSizePositive) ? (0) : (8));
		} else {
			collectionText = null;
			praiseText = null;
			beanTitleLengthPositive = false;
		}

		java.lang.String formattedTime = null;
		// Reached only when createtime is non-null, so the epoch milliseconds of that Date are
		// formatted.
		if ((dirtyFlags & 0x4L) != 0) {
			// read DateUtil.convertTimeToFormat(bean.createtime.time)
			formattedTime = com.sytenia.neighborhood.utils.DateUtil.convertTimeToFormat((beanCreatetime != null) ? (beanCreatetime.getTime()) : (beanCreatetimeTime));
		}

		java.lang.String titleLine = null;
		if ((dirtyFlags & 0x800L) != 0) {
			// Title and content are joined with a newline, so title "Hi" and content "Body" give
			// "Hi\nBody". A null or empty title leaves just the content.
			titleLine = beanTitle + "\n";
		}

		java.lang.String timeText = null;
		java.lang.String contentText = null;
		if ((dirtyFlags & 0x3L) != 0) {
			// An empty string clears tvTime when createtime is null.
			timeText = hideTime ? "" : formattedTime;
			contentText = ((beanTitleLengthPositive) ? (titleLine) : ("")) + beanContent;
		}

		// All view writes happen together and only on a bean or invalidate pass. The colors were
		// resolved from resources against each view's own context.
		if ((dirtyFlags & 0x3L) != 0) {
			this.clImg.setVisibility(clImgVisibility);
			this.grid.setVisibility(gridVisibility);
			this.ivImg.setVisibility(ivImgVisibility);
			this.tvCollection.setTextColor(tvCollectionColor);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollection, collectionText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, commentText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, contentText);
			this.tvLike.setTextColor(tvLikeColor);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, praiseText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanNickname);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeText);
			this.tvTop.setVisibility(tvTopVisibility);
		}
	}
}
