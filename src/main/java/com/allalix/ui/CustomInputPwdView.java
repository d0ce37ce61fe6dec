/*
 * Password field built by inflating layout_pwd_input into this FrameLayout; it holds the EditText
 * and an eye icon, and each tap on the icon switches the text between masked and plain. The
 * starting state comes from the isShowPwd attribute: passwordVisible is pre-flipped and the toggle
 * is run once during init. Text changes go to an optional Kotlin callback, and getPwd reads the
 * current text.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class CustomInputPwdView extends FrameLayout{

    private EditText pwdEditText;

    private ImageView toggleIcon;

    private boolean passwordVisible=false;


    /**
     * Read on every edit, so it can be set or replaced at any time after construction; null means
     * no callback.
     */
    private Function1<Editable, Unit> onTextChangedListener;

    public CustomInputPwdView(Context context) {
        super(context);
        initView(context, null);
    }


    public String getPwd(){
        // Gives an empty string rather than null when the field holds no text.
        return pwdEditText.getText()==null?"":pwdEditText.getText().toString();
    }

    public void setOnTextChangedListener(Function1<Editable,Unit>listener){
        this.onTextChangedListener=listener;
    }


    /**
     * This field initializer runs after the FrameLayout super constructor returns and before
     * initView, so it is ready when initView calls it.
     */
    private Function0<Unit> toggleAction=new Function0<Unit>() {
        @Override
        public Unit invoke() {
            // Each call flips the state and applies the matching transformation and icon: plain
            // text shows icon_input_pwd, masked text shows icon_input_text.
            passwordVisible=!passwordVisible;
            if (passwordVisible){
                pwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                toggleIcon.setImageResource(R.drawable.icon_input_pwd);
            }else {
                pwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                toggleIcon.setImageResource(R.drawable.icon_input_text);
            }
            // Puts the cursor back at the end of the text after the transformation changes.
            pwdEditText.setSelection(pwdEditText.getText().length());
            return Unit.INSTANCE;
        }
    };


    private void initView(Context context,AttributeSet attrs){
        String hint="";
        // Without attributes, as in the one-argument constructor, passwordVisible stays false, so
        // the toggle below leaves the field showing plain text.
        if (attrs!=null){
            TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.CustomInputPwdView);
            // Stored inverted because the toggle below flips it once: isShowPwd true gives false
            // here and plain text after init, while the default false ends masked.
            passwordVisible=!typedArray.getBoolean(R.styleable.CustomInputPwdView_isShowPwd,false);
            // getString returns null when the attribute is absent, and setHint then shows no hint.
            hint=typedArray.getString(R.styleable.CustomInputPwdView_hint);

        }
        View inflate= LayoutInflater.from(context).inflate(R.layout.layout_pwd_input,this,false);
        addView(inflate);
        pwdEditText=inflate.findViewById(R.id.etInput);
        pwdEditText.setHint(hint);
        toggleIcon=inflate.findViewById(R.id.ivChangeInputType);
        toggleIcon.setOnClickListener( v->toggleAction.invoke());

        // Applies the starting visibility; it must run after both views have been found.
        toggleAction.invoke();
        pwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangedListener!=null){
                    onTextChangedListener.invoke(s);
                }

            }
        });
    }

    public CustomInputPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public CustomInputPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public CustomInputPwdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }
}
