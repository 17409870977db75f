/*
 * Stand-in for the gueei android-binding library, which no package registry serves: only the
 * members this app calls, written from its callers.
 */
package gueei.binding;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import gueei.binding.collections.CollectionAdapter;
import gueei.binding.viewAttributes.templates.SingleTemplateLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Inflates layouts and binds them to a view model. Attributes in the namespace {@link #NAMESPACE}
 * name public fields of the view model (or of a list item):
 * <ul>
 * <li>onClick: a {@link Command}, run on a click;</li>
 * <li>checked: an Observable of Boolean, both ways on a CompoundButton (one way on any other
 * Checkable);</li>
 * <li>text: an Observable of a String; source: an Observable of a Drawable;</li>
 * <li>itemSource: an {@link IObservableCollection}, shown with the layout named by itemLayout
 * ("@layout/name");</li>
 * <li>adapter: a ListAdapter; onItemClicked: a Command, called as a(view, parent, position, id).</li>
 * </ul>
 */
public final class Binder {

    /**
     * Layouts must declare this URI for their binding attributes, whereas the library reads its
     * attributes from a namespace URI of its own.
     */
    public static final String NAMESPACE = "urn:binding";

    /**
     * Only these eight attributes are read, and any other binding attribute is silently ignored;
     * the library binds many more, such as visibility and enabled.
     */
    private static final String[] ATTRIBUTES =
            {"onClick", "checked", "text", "source", "itemSource", "itemLayout", "adapter", "onItemClicked"};
    private static final String[] VIEW_PACKAGES = {"android.widget.", "android.webkit.", "android.view."};

    private Binder() {
    }

    /** Nothing to set up: bindings are made when a layout is inflated. */
    public static void init(Application application) {
    }

    public static void setAndBindContentView(Activity activity, int layoutId, Object viewModel) {
        activity.setContentView(inflate(activity, layoutId, null, viewModel));
    }

    /** Inflates the layout (not attached to the parent) and binds it to the model. */
    public static View inflate(Context context, int layoutId, ViewGroup parent, Object model) {
        final Map<View, Map<String, String>> bindings = new LinkedHashMap<View, Map<String, String>>();
        final LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parentView, String name, Context viewContext, AttributeSet attrs) {
                Map<String, String> found = new HashMap<String, String>();
                for (String attribute : ATTRIBUTES) {
                    String fieldName = attrs.getAttributeValue(NAMESPACE, attribute);
                    if (fieldName != null) {
                        found.put(attribute, fieldName);
                    }
                }
                if (found.isEmpty()) {
                    return null;
                }
                View view = createView(inflater, name, viewContext, attrs);
                bindings.put(view, found);
                return view;
            }

            @Override
            public View onCreateView(String name, Context viewContext, AttributeSet attrs) {
                return onCreateView(null, name, viewContext, attrs);
            }
        });

        View root = inflater.inflate(layoutId, parent, false);
        for (Map.Entry<View, Map<String, String>> binding : bindings.entrySet()) {
            bind(context, binding.getKey(), binding.getValue(), model);
        }
        return root;
    }

    private static View createView(LayoutInflater inflater, String name, Context context, AttributeSet attrs) {
        try {
            if (name.indexOf('.') >= 0) {
                return inflater.createView(context, name, null, attrs);
            }
            for (String viewPackage : VIEW_PACKAGES) {
                try {
                    return inflater.createView(context, name, viewPackage, attrs);
                } catch (ClassNotFoundException e) {
                    // try the next package
                }
            }
            throw new ClassNotFoundException(name);
        } catch (ClassNotFoundException e) {
            throw new InflateException("Unknown view: " + name, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(Context context, View view, Map<String, String> attributes, Object model) {
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            if (attribute.getKey().equals("itemLayout")) {
                continue; // read with itemSource
            }
            final Object value = field(model, attribute.getValue());
            switch (attribute.getKey()) {
                case "onClick":
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            ((Command) value).a(clicked);
                        }
                    });
                    break;
                case "checked":
                    bindChecked((Checkable) view, (Observable<Boolean>) value);
                    break;
                case "text":
                    final TextView textView = (TextView) view;
                    final Observable text = (Observable) value;
                    observe(text, new Runnable() {
                        @Override
                        public void run() {
                            textView.setText((CharSequence) text.get());
                        }
                    });
                    break;
                case "source":
                    final ImageView imageView = (ImageView) view;
                    final Observable source = (Observable) value;
                    observe(source, new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageDrawable((Drawable) source.get());
                        }
                    });
                    break;
                case "itemSource":
                    String layoutName = attributes.get("itemLayout").substring(1);
                    int layoutId = context.getResources().getIdentifier(layoutName, null, context.getPackageName());
                    SingleTemplateLayout itemLayout = new SingleTemplateLayout(layoutId);
                    ((AdapterView) view).setAdapter(
                            new CollectionAdapter(context, (IObservableCollection) value, itemLayout, itemLayout));
                    break;
                case "adapter":
                    ((AdapterView) view).setAdapter((ListAdapter) value);
                    break;
                case "onItemClicked":
                    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                            ((Command) value).a(item, parent, position, id);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    private static void bindChecked(final Checkable view, final Observable<Boolean> checked) {
        observe(checked, new Runnable() {
            @Override
            public void run() {
                view.setChecked(Boolean.TRUE.equals(checked.get()));
            }
        });
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    checked.set(isChecked);
                }
            });
        }
    }

    /** Shows the current value now and every later one. */
    private static void observe(Observable<?> observable, Runnable update) {
        update.run();
        observable.subscribe(update);
    }

    private static Object field(Object model, String name) {
        try {
            return model.getClass().getField(name).get(model);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No public field " + name + " in " + model.getClass().getName(), e);
        }
    }
}
