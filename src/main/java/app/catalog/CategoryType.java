package app.catalog;

public enum  CategoryType {
    STYPE_Nvzhuang(0, "女装", "file:///android_asset/Resource/drawable-hdpi/ic_b_nvz.png"),
    STYPE_Meizhuang(19, "美妆个护", "file:///android_asset/Resource/drawable-hdpi/ic_b_mei.png"),
    STYPE_Neiyi(7, "内衣", "file:///android_asset/Resource/drawable-hdpi/ic_b_nei.png"),
    STYPE_Shuma(20, "数码家电", "file:///android_asset/Resource/drawable-hdpi/ic_b_shu.png"),
    STYPE_Shipin(12, "食品", "file:///android_asset/Resource/drawable-hdpi/ic_b_shi.png"),
    STYPE_Muying(6, "母婴", "file:///android_asset/Resource/drawable-hdpi/ic_b_muy.png"),
    STYPE_Nanzhuang(1, "男装", "file:///android_asset/Resource/drawable-hdpi/ic_b_man.png"),
    STYPE_Jiazhuang(17, "家居家装", "file:///android_asset/Resource/drawable-hdpi/ic_b_jia.png"),
    STYPE_Tushu(13, "图书音像", "file:///android_asset/Resource/drawable-hdpi/ic_b_tus.png"),
    STYPE_Xiebao(16, "鞋包配饰", "file:///android_asset/Resource/drawable-hdpi/ic_b_xie.png"),
    STYPE_Huwai(4, "运动户外", "file:///android_asset/Resource/drawable-hdpi/ic_b_yun.png"),
    STYPE_Chengren(21, "成人用品", "file:///android_asset/Resource/drawable-hdpi/ic_b_ren.png"),
    STYPE_ChePin(18, "车品养护", "file:///android_asset/Resource/drawable-hdpi/ic_b_che.png");

    /**
     * Category number, not the ordinal: declaration order gives codes 0, 19, 7, 20 and so on, so
     * ordinal() and code differ for every constant after the first.
     */
    public int code;

    /**
     * Icons here live under drawable-hdpi, while SubCategory icons use drawable-xhdpi.
     */
    public String iconUrl;

    // 名称参数不保存，只保留编号和图标
    CategoryType(int code, String title, String iconUrl) {
        this.code=code;
        this.iconUrl=iconUrl;
    }
}
