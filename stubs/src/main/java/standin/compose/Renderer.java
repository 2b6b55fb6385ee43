// Stand-in for Compose's Android view layer: renders the UiNode tree into plain Android Views and sends their events to the nodes' callbacks.
package standin.compose;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Each view carries its node as its tag; a view is reused in place while its node keeps the same view type. */
public final class Renderer {
    private static final int STEPS = 1000;
    private static final Set<String> BUTTONS = Set.of("button", "iconButton", "chip", "menuItem", "segmentedButton");
    private static final Set<String> ROWS = Set.of("row", "segmentedRow", "topBar", "bottomBar");
    private static final Set<String> BOXES = Set.of("box", "surface");
    /** True while views are being updated from nodes: their listeners then stay quiet (no echo to the callbacks). */
    private static boolean rendering;

    private static final View.OnClickListener CLICK = v -> {
        if (v.isEnabled()) {
            Content.call(node(v).props.get("onClick"));
        }
    };
    private static final View.OnLongClickListener LONG_CLICK = v -> {
        Content.call(node(v).props.get("onLongClick"));
        return true;
    };
    private static final CompoundButton.OnCheckedChangeListener CHECK = (button, checked) -> {
        if (!rendering) {
            Map<String, Object> props = node(button).props;
            quietly(() -> button.setChecked(Boolean.TRUE.equals(props.get("checked"))));
            Content.call(props.get("onCheckedChange"), checked);
        }
    };
    private static final SeekBar.OnSeekBarChangeListener SEEK = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (!rendering) {
                float[] range = range(node(bar));
                // The bar has already moved, whether or not the callback leads to a new value.
                // Without steps, a value is a multiple of 1/1000 of the range: progress 237 on
                // 0..1 gives 0.237. A Compose Slider is continuous instead.
                Content.call(node(bar).props.get("onValueChange"), range[0] + (range[1] - range[0]) * progress / bar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    };

    private Renderer() {
    }

    public static void render(ViewGroup host, UiNode root) {
        quietly(() -> sync(host, List.of(root)));
    }

    private static void quietly(Runnable update) {
        boolean was = rendering;
        rendering = true;
        try {
            update.run();
        } finally {
            rendering = was;
        }
    }

    private static UiNode node(View view) {
        return (UiNode) view.getTag();
    }

    private static void sync(ViewGroup parent, List<UiNode> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            UiNode node = nodes.get(i);
            View old = i < parent.getChildCount() ? parent.getChildAt(i) : null;
            View view = node.props.get("view") instanceof View own ? own
                    : old != null && old.getTag() instanceof UiNode was && type(was).equals(type(node))
                    ? old : create(parent.getContext(), type(node));
            if (view != old) {
                if (old != null) {
                    parent.removeViewAt(i);
                }
                if (view.getParent() instanceof ViewGroup from) {
                    from.removeView(view);
                }
                parent.addView(view, i);
            }
            if (parent instanceof LinearLayout linear && node.props.get("weight") instanceof Number weight) {
                boolean across = linear.getOrientation() == LinearLayout.HORIZONTAL;
                int free = across ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(new LinearLayout.LayoutParams(across ? 0 : free, across ? free : 0, weight.floatValue()));
            }
            bind(view, node);
        }
        if (parent.getChildCount() > nodes.size()) {
            parent.removeViews(nodes.size(), parent.getChildCount() - nodes.size());
        }
    }

    private static String type(UiNode node) {
        String kind = node.kind;
        if (BUTTONS.contains(kind)) {
            return "button";
        }
        return switch (kind) {
            case "text", "textField", "checkbox", "switch", "slider", "progress", "lazyColumn", "androidView" -> kind;
            case "image", "icon" -> "image";
            case "spacer", "divider" -> "view";
            case "layout" -> {
                String policy = String.valueOf(node.props.get("policy")).toLowerCase();
                yield policy.contains("row") ? "row" : policy.contains("column") ? "column" : "box";
            }
            default -> ROWS.contains(kind) ? "row" : BOXES.contains(kind) ? "box" : "column";
        };
    }

    private static View create(Context context, String type) {
        switch (type) {
            case "text":
                return new TextView(context);
            case "button":
                return new Button(context);
            case "textField": {
                EditText field = new EditText(context);
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!rendering) {
                            Content.call(node(field).props.get("onValueChange"), s.toString());
                        }
                    }
                });
                return field;
            }
            case "checkbox":
            case "switch": {
                CompoundButton box = type.equals("switch") ? new Switch(context) : new CheckBox(context);
                box.setOnCheckedChangeListener(CHECK);
                return box;
            }
            case "slider": {
                SeekBar bar = new SeekBar(context);
                bar.setMax(STEPS);
                bar.setOnSeekBarChangeListener(SEEK);
                return bar;
            }
            case "progress": {
                ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(STEPS);
                return bar;
            }
            case "image":
                return new ImageView(context);
            case "view":
                return new View(context);
            case "lazyColumn": {
                // Every item becomes a view at once, unlike Compose's LazyColumn, which composes
                // and lays out only the items in view.
                ScrollView scroll = new ScrollView(context);
                scroll.addView(linear(context, LinearLayout.VERTICAL));
                return scroll;
            }
            case "row":
                return linear(context, LinearLayout.HORIZONTAL);
            case "box":
                return new FrameLayout(context);
            default:
                return linear(context, LinearLayout.VERTICAL);
        }
    }

    private static LinearLayout linear(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    private static void bind(View view, UiNode node) {
        view.setTag(node);
        Map<String, Object> props = node.props;
        boolean enabled = !Boolean.FALSE.equals(props.get("enabled"));
        if (props.get("onClick") != null) {
            view.setOnClickListener(CLICK);
        } else if (view.hasOnClickListeners()) {
            view.setOnClickListener(null);
        }
        if (props.get("onLongClick") != null) {
            view.setOnLongClickListener(LONG_CLICK);
        } else if (view.isLongClickable()) {
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
        }
        // Padding here and weight in sync are the only modifier tags that change a view; other
        // tags in the chain are stored on the node and have no effect.
        if (props.get("padding") instanceof Number all) {
            int px = px(view, all.floatValue());
            view.setPadding(px, px, px, px);
        } else if (props.get("padding") instanceof float[] sides && sides.length == 4) {
            view.setPadding(px(view, sides[0]), px(view, sides[1]), px(view, sides[2]), px(view, sides[3]));
        }
        switch (type(node)) {
            // Only the string is shown; no other prop of a Compose Text, such as color or font
            // size, is applied.
            case "text" -> ((TextView) view).setText(text(props.get("text")));
            case "button" -> {
                Button button = (Button) view;
                // The button's label is the text of its descendant text nodes, so an icon-only
                // button shows its icons' descriptions as words instead of drawing the icons as
                // Compose does.
                String label = label(node);
                button.setText(label);
                button.setContentDescription(node.kind.equals("iconButton") ? label : null);
                button.setEnabled(enabled);
                button.setSelected(Boolean.TRUE.equals(props.get("selected")));
            }
            case "textField" -> {
                EditText field = (EditText) view;
                String value = props.get("value") == null ? "" : text(props.get("value"));
                // Typed text stays in the field until a render brings a different value, whereas a
                // Compose TextField whose value is not updated goes on showing that value.
                if (!value.contentEquals(field.getText())) {
                    field.setText(value);
                    field.setSelection(value.length());
                }
                field.setHint(label(node));
                field.setEnabled(enabled);
            }
            case "checkbox", "switch" -> {
                CompoundButton box = (CompoundButton) view;
                box.setChecked(Boolean.TRUE.equals(props.get("checked")));
                box.setEnabled(enabled);
            }
            case "slider" -> {
                float[] range = range(node);
                float value = props.get("value") instanceof Number number ? number.floatValue() : range[0];
                SeekBar bar = (SeekBar) view;
                // with steps, the bar's positions are the step values only: steps + 1 intervals
                bar.setMax(props.get("steps") instanceof Integer steps && steps > 0 ? steps + 1 : STEPS);
                bar.setProgress(range[1] > range[0] ? Math.round((value - range[0]) / (range[1] - range[0]) * bar.getMax()) : 0);
                bar.setEnabled(enabled);
            }
            case "progress" -> {
                ProgressBar bar = (ProgressBar) view;
                bar.setIndeterminate(!(props.get("progress") instanceof Number));
                if (props.get("progress") instanceof Number progress) {
                    bar.setProgress(Math.round(progress.floatValue() * STEPS));
                }
            }
            case "image" -> {
                ImageView image = (ImageView) view;
                image.setImageBitmap(props.get("bitmap") instanceof Bitmap bitmap ? bitmap : null);
                image.setContentDescription(text(props.get("contentDescription")));
            }
            case "view" -> {
            }
            case "androidView" -> Content.call(props.get("update"));
            case "lazyColumn" -> sync((ViewGroup) ((ScrollView) view).getChildAt(0), node.children);
            // Menus, sheets and dialogs are laid out inline in the view tree, and a collapsed menu
            // has no children, whereas Compose shows them in a popup or separate window.
            default -> sync((ViewGroup) view,
                    node.kind.equals("menu") && !Boolean.TRUE.equals(props.get("expanded")) ? List.of() : node.children);
        }
    }

    /** Back: calls the onDismissRequest of the sheet or dialog shown last; false when none is shown. */
    public static boolean dismissLast(View root) {
        List<UiNode> shown = new ArrayList<>();
        collectShown(root, shown);
        if (shown.isEmpty()) {
            return false;
        }
        Content.call(shown.get(shown.size() - 1).props.get("onDismiss"));
        return true;
    }

    private static void collectShown(View view, List<UiNode> shown) {
        if (view.getTag() instanceof UiNode node && (node.kind.equals("sheet") || node.kind.equals("dialog"))
                && node.props.get("onDismiss") != null) {
            shown.add(node);
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                collectShown(group.getChildAt(i), shown);
            }
        }
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }

    private static int px(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    private static float[] range(UiNode node) {
        return node.props.get("range") instanceof float[] range && range.length == 2 ? range : new float[] {0f, 1f};
    }

    /** The texts under a node joined by a space, or else its icons' descriptions. */
    private static String label(UiNode node) {
        List<String> texts = new ArrayList<>();
        List<String> icons = new ArrayList<>();
        collect(node, texts, icons);
        return String.join(" ", texts.isEmpty() ? icons : texts);
    }

    private static void collect(UiNode node, List<String> texts, List<String> icons) {
        for (UiNode child : node.children) {
            String text = text(child.props.get(child.kind.equals("icon") ? "contentDescription" : "text"));
            if (text != null && (child.kind.equals("text") || child.kind.equals("icon"))) {
                (child.kind.equals("text") ? texts : icons).add(text);
            }
            collect(child, texts, icons);
        }
    }
}
