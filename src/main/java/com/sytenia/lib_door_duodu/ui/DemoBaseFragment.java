/*
 * Base for the call screens: each fragment gets its own media API handle and inflates whatever
 * layout the subclass names.
 */
package com.sytenia.lib_door_duodu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalnelix.sdk.core.IJalnelixMediaApi;

public abstract class DemoBaseFragment extends Fragment {


    protected IJalnelixMediaApi mMediaApi = IJalnelixMediaApi.Factory.create();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentLayoutId(), container, false);
    }
    public  abstract int  getContentLayoutId();

}
