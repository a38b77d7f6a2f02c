/*
 * Single callback that hands a View to its implementer.
 */
package com.sytenia.neighborhood.groupon.cityseletor;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);

}
