/*
 * Feeds an autocomplete dropdown with products for one groupid. The Filter's performFiltering asks
 * ProductDataMgr for products matching the typed text, and publishResults swaps that list into
 * resultList, which getCount, getItem and getView all read. getView shows each product's name in a
 * list_product_dropdown row. convertResultToString puts that same name into the text field when a
 * row is picked.
 */
package com.tallavia.sudlife.lite.localbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallavia.sudlife.lite.R;

import java.util.ArrayList;
import java.util.List;

public class ProductAutocompleteAdapter extends BaseAdapter implements Filterable {
    private static final int MAX_RESULTS = 10;
    private Context context;
    /**
     * Current suggestions. The list starts empty and is only ever replaced as a whole by
     * publishResults, never edited in place.
     */
    private List<ProductMasterDto> resultList = new ArrayList<ProductMasterDto>();
    private String groupid;
    private String userId;

    private final LayoutInflater mInflater;

    public ProductAutocompleteAdapter(Context context, String groupid, String userId) {
        this.context = context;
        this.groupid= groupid;
        this.userId = userId;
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
        return 0;
    }

    /**
     * Kept in the row's tag so that a recycled row reuses its looked-up name view instead of
     * calling findViewById again.
     */
    static class ViewHolder {
        public TextView name;
        public ImageView picture;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no recycled row is available, so a row is inflated and a fresh
        // holder is attached. Otherwise the holder already stored in the tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_product_dropdown, parent, false);

            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.productname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        ProductMasterDto productMasterDto = resultList.get(position);
        holder.name.setText(productMasterDto.getProductName());


        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // performFiltering runs on the Filter's worker thread, so the database lookup
                // stays off the UI thread. A null constraint returns results with count 0, which
                // publishResults treats as no match.
                if (constraint != null) {
                    ProductDataMgr productDataMgr = new ProductDataMgr(context);
                    List<ProductMasterDto> productList = productDataMgr.getProductList(groupid, constraint.toString());
                    // Assign the data to the FilterResults
                    filterResults.values = productList;
                    filterResults.count = productList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // With at least one match, the list is swapped and the dropdown redrawn. With
                // none, resultList keeps its previous contents but the adapter is marked invalid.
                if (results != null && results.count > 0) {
                    resultList = (List<ProductMasterDto>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public String convertResultToString(Object resultValue) {

                return ((ProductMasterDto)(resultValue)).getProductName();
            }

        };
        return filter;
    }



}
