/*
 * Builds a title bar for an Android screen from XML attributes. The two-argument constructor
 * inflates the shared layout, collects its child views into a TitleBarBaseView and reads the
 * texts, icons and bar type from attributes. setTitleBarType then picks a TitleBarFactory subclass
 * and variant for that type. createFactory instantiates the factory, hands it the shared views and
 * context, wires the back icon and calls setup. The remaining setters forward to the current
 * factory and do nothing until one exists.
 */
package com.allalix.ui.titlebarfactory;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allalix.ui.R;

/**
 * Tens digit of a TYPE_ code groups the variants of one factory (1x for A, 2x for B and so on) and
 * the units digit picks the variant; E, F and G use single digits. Any other value, including the
 * attribute default 0, gets the A_1 layout.
 */
public class YxTitleContainer extends RelativeLayout {
    public static final int TYPE_A1 = 11;
    public static final int TYPE_A2 = 12;
    public static final int TYPE_A3 = 13;
    public static final int TYPE_B1 = 21;
    public static final int TYPE_B2 = 22;
    public static final int TYPE_B3 = 23;
    public static final int TYPE_B4 = 24;
    public static final int TYPE_C1 = 31;
    public static final int TYPE_C2 = 32;
    public static final int TYPE_D1 = 41;
    public static final int TYPE_D2 = 42;
    public static final int TYPE_E = 5;
    public static final int TYPE_F = 6;
    public static final int TYPE_G = 7;

    /**
     * Current factory; null until createFactory runs and replaced on every later call.
     */
    private TitleBarFactory factory;
    /**
     * Holds the inflated child views; the same instance is passed to every factory this container
     * creates.
     */
    private TitleBarBaseView baseView;
    /**
     * Attribute values captured once in the constructor; unset strings are null and unset icon ids
     * are 0.
     */
    private String switchLeftText;
    private String switchRightText;
    private String rightText;
    private String titleText;
    private int leftIconId;
    private int rightIconId;
    private int secondLeftIconId;
    private int secondRightIconId;

    public YxTitleContainer(Context context) {
        this(context, null);
    }

    /**
     * Creates the factory through its public no-argument constructor, then gives it the type, the
     * shared views and the context before setup(). setup() runs last so all of that is already in
     * place. The result is cast unchecked to T so the caller can chain subclass-specific setters.
     */
    public <T extends TitleBarFactory> T createFactory(Class<T> cls, final TitleBarType type) {
        try {
            factory = cls.newInstance();
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
        factory.setType(type);
        factory.setBaseView(baseView);
        factory.setContext(getContext());

        // The listener reads getClickListener() at click time. A listener set later through
        // setOnTitleBarClickListener therefore still takes effect.
        final TitleBarFactory created = factory;
        baseView.getIcon().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (created.getClickListener() != null) {
                    created.getClickListener().onBackClick();
                } else {
                    ((Activity) getContext()).finish();
                }
            }
        });
        factory.setup();
        return (T) factory;
    }

    public TitleBarBaseView getBaseView() {
        return baseView;
    }

    public TitleBarFactory getTitleBarFactory() {
        return factory;
    }

    public void setLeftIcon(int id) {
        if (factory != null) {
            // Sets the icon as its background drawable, not as the ImageView source.
            factory.getBaseView().getIcon().setBackgroundResource(id);
        }
    }

    public void setOnTitleBarClickListener(TitleBarClickListener clickListener) {
        if (factory != null) {
            factory.setClickListener(clickListener);
        }
    }

    public void setTitle(String text) {
        if (factory != null) {
            factory.setTitle(text);
        }
    }

    /**
     * Each call builds a fresh factory, replacing the previous one, and fills it from the stored
     * attribute values. For example, type 23 creates a BTitleBarFactory with variant B_3, sets
     * rightText as its second text, and then sets the left icon and the title.
     */
    public void setTitleBarType(int type) {
        // 设置标题栏属性
        switch (type) {
            case TYPE_A1:
                createFactory(ATitleBarFactory.class, TitleBarType.A_1).setIconResource2(rightIconId).setTitle(titleText).setIconResource(leftIconId);
                break;
            case TYPE_A2:
                createFactory(ATitleBarFactory.class, TitleBarType.A_2).setIconResource2(rightIconId).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_A3:
                createFactory(ATitleBarFactory.class, TitleBarType.A_3).setIconResource2(rightIconId).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_B1:
                createFactory(BTitleBarFactory.class, TitleBarType.B_1).setText2(rightText).setIconResource(leftIconId).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_B2:
                createFactory(BTitleBarFactory.class, TitleBarType.B_2).setText2(rightText).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_B3:
                createFactory(BTitleBarFactory.class, TitleBarType.B_3).setText2(rightText).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_B4:
                createFactory(BTitleBarFactory.class, TitleBarType.B_4).setText2(rightText).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_C1:
                createFactory(CTitleBarFactory.class, TitleBarType.C_1).setIconResource3(rightIconId).setText3(rightText).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_C2:
                createFactory(CTitleBarFactory.class, TitleBarType.C_2).setIconResource3(rightIconId).setText3(rightText).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_D1:
                createFactory(DTitleBarFactory.class, TitleBarType.D_1).setTexts(switchLeftText, switchRightText).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_D2:
                createFactory(DTitleBarFactory.class, TitleBarType.D_2).setTexts(switchLeftText, switchRightText).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_E:
                createFactory(ETitleBarFactory.class, TitleBarType.E).setText4(rightText).setTexts(switchLeftText, switchRightText).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_F:
                createFactory(FTitleBarFactory.class, TitleBarType.F).setIconResource4(rightIconId).setTexts(switchLeftText, switchRightText).setIconResource(leftIconId).setTitle(titleText);
                break;
            case TYPE_G:
                createFactory(GTitleBarFactory.class, TitleBarType.G).setIconResources(secondLeftIconId, secondRightIconId).setIconResource(leftIconId).setTitle(titleText);
                break;
            default:
                // Unknown types fall back to the same A_1 setup as TYPE_A1.
                createFactory(ATitleBarFactory.class, TitleBarType.A_1).setIconResource2(rightIconId).setIconResource(leftIconId).setTitle(titleText);
                break;
        }
    }

    /**
     * Only calls the superclass: it inflates nothing and leaves baseView null.
     */
    public YxTitleContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YxTitleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The layout is inflated with attachToRoot false and then added explicitly. This lets it
        // take full width and wrap its content height.
        View view = inflater.inflate(R.layout.view_titlebar_container, this, false);
        addView(view, params);
        // The views must be collected before setTitleBarType below, because createFactory hands
        // baseView to the factory and attaches the back-click handler to its icon.
        baseView = new TitleBarBaseView();
        baseView.setIcon((ImageView) findViewById(R.id.backBtn));
        baseView.setTitle((TextView) findViewById(R.id.titleTv));

        baseView.setBar((RelativeLayout) findViewById(R.id.rl_title_content));
        baseView.setContainer((LinearLayout) findViewById(R.id.right_container));
        baseView.setContentView(findViewById(R.id.bottomLine));


        // 获取属性内容
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.YxTitleContainer);
        switchLeftText = t.getString(R.styleable.YxTitleContainer_switchLeftTxt);
        switchRightText = t.getString(R.styleable.YxTitleContainer_switchRightTxt);
        rightText = t.getString(R.styleable.YxTitleContainer_rightTxt);
        titleText = t.getString(R.styleable.YxTitleContainer_titleTxt);
        leftIconId = t.getResourceId(R.styleable.YxTitleContainer_leftIcon, 0);
        rightIconId = t.getResourceId(R.styleable.YxTitleContainer_rightIcon, 0);
        secondLeftIconId = t.getResourceId(R.styleable.YxTitleContainer_leftIcon, 0);
        secondRightIconId = t.getResourceId(R.styleable.YxTitleContainer_rightIcon, 0);
        // A missing titleBarType attribute yields 0, which selects the default A_1 branch.
        setTitleBarType(t.getInteger(R.styleable.YxTitleContainer_titleBarType, 0));
    }
}
