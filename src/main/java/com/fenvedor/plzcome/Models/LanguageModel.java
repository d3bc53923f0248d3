package com.fenvedor.plzcome.Models;

/**
 * One app language offered by the server (app_language[] of the profile reply).
 */
public class LanguageModel {

    private String id, lang_name, is_default, code;

    public LanguageModel(String id, String lang_name, String is_default, String code) {
        this.id = id;
        this.lang_name = lang_name;
        this.is_default = is_default;
        this.code = code;
    }
}
