package com.talvovel.meeting.mvp;

import com.talvovel.meeting.utils.SharedPrefUtils;

public class BaseModel implements IModel{

    /**
     * Returns an empty string, never null, when the login flag is false.
     */
    public String getUserId(){
        if(isUserLogin()){
            return SharedPrefUtils.getInstance().getStringValue("sp_key_user_id");
        }
        return "";
    }

    public boolean isUserLogin(){
        return SharedPrefUtils.getInstance().getBooleanDefFalse("sp_key_user_login");
    }

    @Override
    public void onDestroy() {

    }
}
