/*
 * Feeds an autocomplete dropdown with static list entries for one groupid and listType.
 * performFiltering fetches the full list through StaticDataMgr and keeps the entries whose value
 * contains the typed text, ignoring case. publishResults then swaps that subset into resultList,
 * which getCount, getItem and getView read. Rows reuse the list_product_dropdown layout to show
 * each entry's value. That same value fills the text field when an entry is picked.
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

public class StaticDataAutocompleteAdapter extends BaseAdapter implements Filterable {
    private static final int MAX_RESULTS = 10;
    private Context context;
    /**
     * Current suggestions. The list starts empty and is replaced as a whole by publishResults each
     * time a filter pass finds matches.
     */
    private List<StaticDataDto> resultList = new ArrayList<StaticDataDto>();
    private String groupid;
    private String listType;

    private final LayoutInflater mInflater;

    public StaticDataAutocompleteAdapter(Context context, String groupid, String listType) {
        this.context = context;
        this.groupid = groupid;
        this.listType = listType;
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
     * Stored in the row's tag so that a recycled row reuses its name view without another
     * findViewById.
     */
    static class ViewHolder {
        public TextView name;
        public ImageView picture;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means nothing can be recycled, so a row is inflated and given a fresh
        // holder. Otherwise the holder kept in the tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_product_dropdown, parent, false);

            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.productname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        StaticDataDto staticDataDto = resultList.get(position);
        holder.name.setText(staticDataDto.getValue());


        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // The list for groupid and listType is narrowed to the entries whose text holds
                // the typed text, ignoring case.
                if (constraint != null) {
                    StaticDataMgr staticDataMgr = new StaticDataMgr(context);
                    List<StaticDataDto> staticList = new ArrayList<StaticDataDto>();
                    // Both sides are lowercased before contains. Typing "Ab" gives "ab", so a
                    // value "Cab" (lowercased "cab") is kept and "Bay" is dropped. An empty
                    // constraint matches every entry with a non-null value.
                    String typed = constraint.toString().toLowerCase();
                    // The whole list for groupid and listType is read again on every filter pass,
                    // on the Filter's worker thread. Entries with a null value are skipped before
                    // toLowerCase is called.
                    for (StaticDataDto dto : staticDataMgr.getStaticList(groupid, listType)) {
                        if (dto.getValue() != null && dto.getValue().toLowerCase().contains(typed)) {
                            staticList.add(dto);
                        }
                    }
                    // Assign the data to the FilterResults
                    filterResults.values = staticList;
                    filterResults.count = staticList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // With at least one match, the list is swapped and the dropdown redrawn. With
                // none, including a null constraint's count of 0, resultList keeps its old
                // contents while the adapter is marked invalid.
                if (results != null && results.count > 0) {
                    resultList = (List<StaticDataDto>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public String convertResultToString(Object resultValue) {

                return ((StaticDataDto)(resultValue)).getValue();
            }

        };
        return filter;
    }



}
