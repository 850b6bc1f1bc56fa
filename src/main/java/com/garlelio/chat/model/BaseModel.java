/*
 * Base for models: each instance builds its own APIService for the chat API host and a Gson for
 * subclasses to use.
 */
package com.garlelio.chat.model;

import com.google.gson.Gson;
import com.garlelio.chat.api.APIService;
import com.garlelio.httputils.RetrofitUtils;

public abstract class BaseModel {
    protected APIService apiService;
    protected Gson gson;

    public BaseModel() {
        apiService = RetrofitUtils.newInstence("https://api.chatapp.example/").create(APIService.class);
        gson = new Gson();
    }
}
