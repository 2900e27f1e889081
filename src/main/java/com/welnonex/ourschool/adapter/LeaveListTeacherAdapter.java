package com.welnonex.ourschool.adapter;

import android.content.Context;
import android.os.Handler;

import com.welnonex.ourschool.LSTPrincipalFragment;
import com.welnonex.ourschool.model.LeaveListModel;
import com.welnonex.ourschool.rest.ApiService;

import java.util.ArrayList;

/**
 * Staff leave requests for the principal: the rows of LeaveListAdapter (the class column holds the
 * role), reloading LSTPrincipalFragment after an update.
 */
public class LeaveListTeacherAdapter extends LeaveListAdapter {

    public LeaveListTeacherAdapter(Context context, ArrayList<LeaveListModel> list, ApiService restService) {
        super(context, list, restService);
    }

    @Override
    Handler.Callback refreshCallback() {
        return LSTPrincipalFragment.refreshCallback;
    }
}
