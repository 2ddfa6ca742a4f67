package com.calnera.testgameapp.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.calnera.testgameapp.R;

import java.util.List;

/**
 * Rows of the range popup: each shows one range such as "1-20".
 */
public class AdapterListChose extends ArrayAdapter<String> {

    public AdapterListChose(Context context, List<String> list) {
        super(context, R.layout.sigle_khoangcach, R.id.item_khoang_cach, list);
    }
}
