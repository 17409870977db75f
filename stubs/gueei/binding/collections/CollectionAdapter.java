/*
 * Stand-in for the gueei android-binding library, which no package registry serves: only the
 * members this app calls, written from its callers.
 */
package gueei.binding.collections;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import gueei.binding.Binder;
import gueei.binding.IObservableCollection;
import gueei.binding.viewAttributes.templates.Layout;

/**
 * Shows an observable collection: each item's view is inflated from the item layout and bound to
 * the item, and every change of the collection refreshes the list.
 */
public class CollectionAdapter extends BaseAdapter {

    /** The collection shown. */
    protected final IObservableCollection a;

    private final Context context;
    private final Layout itemLayout;
    private final Layout dropDownItemLayout;

    public CollectionAdapter(Context context, IObservableCollection collection, Layout itemLayout,
            Layout dropDownItemLayout) {
        this.context = context;
        this.a = collection;
        this.itemLayout = itemLayout;
        this.dropDownItemLayout = dropDownItemLayout;
        collection.subscribe(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return a.size();
    }

    @Override
    public Object getItem(int position) {
        return a.b(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return itemView(itemLayout, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return itemView(dropDownItemLayout, position, convertView, parent);
    }

    private View itemView(Layout layout, int position, View convertView, ViewGroup parent) {
        Object item = a.b(position);
        // A view already bound to this item is kept; any other is not reused, since its bindings
        // belong to another item.
        if (convertView != null && convertView.getTag() == item) {
            return convertView;
        }
        View view = Binder.inflate(context, layout.getDefaultLayoutId(), parent, item);
        view.setTag(item);
        return view;
    }
}
