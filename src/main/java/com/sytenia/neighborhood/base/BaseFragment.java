/*
 * Logs each fragment lifecycle callback under the tag returned by getFragmentName, which every
 * subclass must supply. It keeps the host activity in mActivity from onAttach onward. The
 * callbacks only add logging around the default Fragment behaviour, so subclasses override them
 * with a super call as usual.
 */
package com.sytenia.neighborhood.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sytenia.neighborhood.utils.Logger;

public abstract class BaseFragment extends Fragment {
    public Activity mActivity;
    
    public abstract String getFragmentName();
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is attached through an Activity context; any other Context
        // throws ClassCastException. mActivity is not cleared in onDetach, so it still points at
        // the old activity afterwards.
        mActivity = (Activity) context;  
        Logger.d(getFragmentName(), " onAttach()");
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(getFragmentName(), " onCreate()");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(getFragmentName(), " onCreateView()");
        // The default Fragment implementation returns a view only when a layout id was passed to
        // the constructor, so subclasses normally override this to supply their layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d(getFragmentName(), " onViewCreated()");
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.d(getFragmentName(), " onActivityCreated()");
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Logger.d(getFragmentName(), " onStart()");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        Logger.d(getFragmentName(), " onResume()");
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Logger.d(getFragmentName(), " onPause()");
    }
    
    @Override
    public void onStop() {
        super.onStop();
        Logger.d(getFragmentName(), " onStop()");
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d(getFragmentName(), " onDestroyView()");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(getFragmentName(), " onDestroy()");
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        Logger.d(getFragmentName(), " onDetach()");
    }
    
    /**
     * 查找view
     */
    public <T extends View> T getView(View view, int ResId) {
        // The unchecked cast lets the caller's target type choose T. A mismatched view type fails
        // with ClassCastException at the assignment, and an id not found gives null. This
        // overloads Fragment.getView() rather than overriding it.
        return (T) (view).findViewById(ResId);
    }
}
