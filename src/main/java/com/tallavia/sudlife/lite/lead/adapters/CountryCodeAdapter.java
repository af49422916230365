/*
 * Supplies rows for a dropdown of countries. Each row inflates list_product_dropdown and shows the
 * model's country name in its productname text view. Rows are recycled through a ViewHolder stored
 * as the view tag.
 */
package com.tallavia.sudlife.lite.lead.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;
import com.tallavia.sudlife.lite.lead.model.CountryCodeModel;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter extends BaseAdapter {
    private Context context;
    private List<CountryCodeModel> resultList = new ArrayList<CountryCodeModel>();
    /**
     * Assigned the same list reference as resultList in the constructor. Both fields therefore see
     * one list, and changes to the caller's list show in both.
     */
    private List<CountryCodeModel> origionalList = new ArrayList<CountryCodeModel>();
    private final LayoutInflater mInflater;

    public CountryCodeAdapter(Context context, List<CountryCodeModel> countryCodeModels) {
        this.context = context;
        this.resultList = countryCodeModels;
        this.origionalList = countryCodeModels;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; positions must be used instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_product_dropdown, viewGroup, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.productname);


            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so findViewById runs only when a row is
            // first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        final CountryCodeModel countryCodeModel = resultList.get(position);
        holder.name.setText(countryCodeModel.getCountry());


        return convertView;
    }

    static class ViewHolder {
        public TextView name;
        public ImageView picture;
    }
}
