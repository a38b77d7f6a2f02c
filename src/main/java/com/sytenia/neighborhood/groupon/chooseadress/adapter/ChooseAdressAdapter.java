/*
 * Shows a list of saved addresses as swipeable rows and turns row actions into requests or screen
 * changes. getView fills each row with name, phone and address. It marks the row whose default
 * flag is non-zero, and shows a check image on the row whose id matches addId. The delete and
 * set-default buttons start network requests through the hosting ChooseAdressActivity. Those
 * requests are built by JsonThreadFactory with the handler given to the constructor, so results
 * arrive on that handler, not here. Edit opens NewAdressActivity for a result, and a tap on the
 * row body goes to the OnItemClick callback.
 */
package com.sytenia.neighborhood.groupon.chooseadress.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.groupon.bean.ChooseAddressListBean;
import com.sytenia.neighborhood.groupon.chooseadress.ChooseAdressActivity;
import com.sytenia.neighborhood.groupon.chooseadress.NewAdressActivity;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.view.SwipeMenuLayout;

import java.util.List;

public class ChooseAdressAdapter extends BaseAdapter {
    private Context context;
    private List<ChooseAddressListBean> data;
    private LayoutInflater inflater;
    /**
     * Default row index: setPos sets it, and getView overwrites it with each bound row whose
     * default flag is non-zero.
     */
    private int pos = -1;
    private Handler handler;
    /**
     * Chosen address id as text; set it before the list draws, since getView calls equals on it.
     */
    private String addId;
    /**
     * Latest request of each kind, kept so the next click can stop it before starting another.
     */
    private JsonThread delete,defaultJs;
    /**
     * Set through setOnItemClick before any row body is tapped; the tap handler calls it directly.
     */
    private OnItemClick click;

    public void setPos(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

    public void setAddressId(String id){
        this.addId = id;
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, so the caller can change it and then call
     * notifyDataSetChanged.
     */
    public ChooseAdressAdapter(Context context, List<ChooseAddressListBean> data, Handler handler) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Reuses the holder stored as the tag of a recycled view, so findViewById runs only for
        // newly inflated rows.
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_choose_adress, viewGroup, false);
            holder.chooseAdapterChooseImg = (ImageView) view.findViewById(R.id.choose_adapter_choose_img);
            holder.chooseAdapterImg = (ImageView) view.findViewById(R.id.choose_adapter_img);
            holder.chooseAdapterEditImg = (ImageView) view.findViewById(R.id.choose_adapter_edit_img);
            holder.chooseAdpterName = (TextView) view.findViewById(R.id.choose_adpter_name);
            holder.chooseAdapterAdress = (TextView) view.findViewById(R.id.choose_adapter_adress);
            holder.settingDefaultAdress = (Button) view.findViewById(R.id.setting_default_adress);
            holder.choooseAdapterDelete = (Button) view.findViewById(R.id.chooose_adapter_delete);
            holder.chooseAdapterEdit = (Button) view.findViewById(R.id.choose_adapter_edit);
            holder.chooseLayout = (RelativeLayout) view.findViewById(R.id.choose_layout);
            holder.itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
            holder.defaultTxt = (TextView) view.findViewById(R.id.default_txt);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ChooseAddressListBean chooseAddressList = data.get(position);
        holder.settingDefaultAdress.setText(R.string.choose_default_adress);
        holder.choooseAdapterDelete.setText(R.string.choose_delete_adress);
        holder.chooseAdapterEdit.setText(R.string.choose_adapter_edit);
        holder.chooseAdpterName.setText(chooseAddressList.getName() + "  " + chooseAddressList.getPhone());
        holder.chooseAdapterAdress.setText(chooseAddressList.getAddress());
        // A value of 0 means not default: hide the label and offer the set-default button; any
        // other value does the reverse.
        if(chooseAddressList.getDefault_() == 0){
            holder.defaultTxt.setVisibility(View.GONE);
            holder.settingDefaultAdress.setVisibility(View.VISIBLE);
        }else {
            pos = position;
            holder.defaultTxt.setVisibility(View.VISIBLE);
            holder.settingDefaultAdress.setVisibility(View.GONE);
        }
        // For example, addId "15" and a bean id of 15 make the check image visible.
        if(addId.equals(String.valueOf(chooseAddressList.getId()))
                ){
            holder.chooseAdapterChooseImg.setVisibility(View.VISIBLE);
        }else {
            holder.chooseAdapterChooseImg.setVisibility(View.GONE);
        }
        // The row layout's root must be a SwipeMenuLayout, or this cast throws.
        final SwipeMenuLayout swipeMenu = (SwipeMenuLayout) view;
        // Runs on every bind because a recycled view may carry another address's swipe state.
        swipeMenu.quickClose();
        swipeMenu.setSwipeEnable(true);
        holder.chooseAdapterEditImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeMenu.smoothExpand();
            }
        });
        holder.choooseAdapterDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read before the request starts and is then passed to the activity as
                // text.
                final String addressIdText = String.valueOf(chooseAddressList.getId()).trim();
                deleteAddress(chooseAddressList.getId());
                if (context instanceof ChooseAdressActivity) {
                    ((ChooseAdressActivity) context).setAddressId(addressIdText);
                }

            }
        });
        holder.settingDefaultAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefaultAddress(chooseAddressList.getId(),1);
            }
        });
        holder.chooseAdapterEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(context instanceof  ChooseAdressActivity){
                    Intent it = new Intent(context, NewAdressActivity.class);
                    // NewAdressActivity gets type 1 and the bean; putExtra needs the bean to be
                    // Serializable or Parcelable, and the result returns with request code 120.
                    it.putExtra("type",1);
                    it.putExtra("list",chooseAddressList);
                    StaticMethod.startActivityForResult((ChooseAdressActivity)context,it,120);
                }
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the adapter position, not the address id.
                click.setOnClick(position);
            }
        });
        return view;
    }


    public void setOnItemClick(OnItemClick click){
        this.click = click;
    }

    public interface OnItemClick{
        void setOnClick(int pos);
    }
    /**
     * Stops the previous delete request through the activity before starting a new one; does
     * nothing unless the context is a ChooseAdressActivity.
     */
    private void deleteAddress(int id) {
        if (context instanceof ChooseAdressActivity) {
            ((ChooseAdressActivity)context).stopHttpThread(delete);
            delete = JsonThreadFactory.getDeleteAddress(((ChooseAdressActivity)context).getRequestQueue(), handler, id);
            ((ChooseAdressActivity) context).startHttpThread(delete);
        }
    }

    /**
     * Same single-request rule as deleteAddress. isDefault is forwarded unchanged, and this adapter
     * always passes 1.
     */
    private void setDefaultAddress(int id,int isDefault) {

        if (context instanceof ChooseAdressActivity) {
            ((ChooseAdressActivity)context).stopHttpThread(defaultJs);
            defaultJs = JsonThreadFactory.getDefaultAddress(((ChooseAdressActivity)context).getRequestQueue(), handler, id,isDefault);
            ((ChooseAdressActivity) context).startHttpThread(defaultJs);
        }
    }
    /**
     * Caches a row's views so getView looks them up once per inflated row.
     */
    class ViewHolder {
        ImageView chooseAdapterImg;
        ImageView chooseAdapterEditImg;
        ImageView chooseAdapterChooseImg;
        RelativeLayout chooseLayout;
        Button settingDefaultAdress;
        Button choooseAdapterDelete;
        Button chooseAdapterEdit;
        TextView chooseAdpterName;
        TextView chooseAdapterAdress;
        TextView defaultTxt;
        RelativeLayout itemLayout;
    }
}
