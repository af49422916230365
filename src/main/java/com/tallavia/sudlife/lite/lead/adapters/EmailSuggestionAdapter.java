/*
 * Suggests full email addresses in an auto-complete field from a fixed pool of entries. The custom
 * filter splits the typed text at its first '@'. It matches pool entries that start with the part
 * from '@' onward, ignoring case, and prefixes each match with the text before '@'. publishResults
 * replaces the adapter's contents with those matches, and getView shows each one as a single
 * TextView.
 */
package com.tallavia.sudlife.lite.lead.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

public class EmailSuggestionAdapter extends ArrayAdapter<String> {

    private final String MY_DEBUG_TAG = "EmailSuggestionAdapter";
    private ArrayList<String> items;
    private ArrayList<String> itemsAll;
    private ArrayList<String> suggestions;
    private int viewResourceId;

    @SuppressWarnings("unchecked")
    public EmailSuggestionAdapter(Context context, int viewResourceId,
                                  ArrayList<String> items) {
        super(context, viewResourceId, items);
        this.items = items;
        // ArrayAdapter keeps the passed list as its backing list, so clear and add in
        // publishResults rewrite items. The clone keeps the full pool for matching.
        this.itemsAll = (ArrayList<String>) items.clone();
        this.suggestions = new ArrayList<String>();
        this.viewResourceId = viewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(viewResourceId, null);
        }
        String customer = items.get(position);
        if (customer != null) {
            // The whole row view is cast to TextView, so viewResourceId must name a layout whose
            // root is a TextView.
            TextView customerNameLabel = (TextView) v;
            if (customerNameLabel != null) {
                customerNameLabel.setText(customer);
            }
        }
        return v;
    }

    // Completes the text after '@' with the matching entries, keeping the typed local part
    Filter nameFilter = new Filter() {
        // Returns the full suggestion, so picking one puts the complete address into the field.
        public String convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                String str = constraint.toString();
                // Text without '@' yields empty results. publishResults ignores those, so the
                // previous suggestions stay in place.
                if (str == null || str.indexOf("@") == -1) {
                    return new FilterResults();
                }
                str = str.substring(str.indexOf("@"));
                String startsWith = "";
                try {
                    startsWith = constraint.toString().substring(0, constraint.toString().indexOf("@"));
                } catch (Exception e) {
                }

                // Each run fills its own list, so a later run cannot change one being published.
                ArrayList<String> suggestions = new ArrayList<String>();
                for (String customer : itemsAll) {
                    if (customer.toLowerCase().startsWith(str.toString().toLowerCase())) {
                        suggestions.add(startsWith + customer);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            ArrayList<String> filteredList = (ArrayList<String>) results.values;
            if (results != null && results.count > 0) {
                // Only a non-empty match list replaces the contents; zero matches keep the old
                // list.
                clear();
                for (String c : filteredList) {
                    add(c);
                }
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return nameFilter;
    }
}
