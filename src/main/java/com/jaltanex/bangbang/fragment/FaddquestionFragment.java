/*
 * Holds the follow-up question field. onCreateView binds the views by FinalActivity injection, and
 * onActivityCreated then attaches a FaddquestionTextWatcher that receives the fragment and the
 * counter view.
 */
package com.jaltanex.bangbang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Follow-up question input with a 6..200 counter. submitted tells whether anything is typed.
 */
public class FaddquestionFragment extends BaseFragment {
    @ViewInject(id = R.id.et_question_input)	EditText contentInput;
    @ViewInject(id = R.id.tv_counter)			TextView counterView;

    public  boolean			submitted = false;

    public String getContent() {
    	// Works only after onCreateView has injected contentInput; before that the field is null.
    	return contentInput.getText().toString();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so contentInput and counterView are already injected here.
        contentInput.addTextChangedListener(new FaddquestionTextWatcher(this, this.counterView));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bang_faddquestion, container, false);
        FinalActivity.initInjectedView(this, rootView);
        return rootView;
    }
}
