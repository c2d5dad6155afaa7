package net.talveren.android.categories;

// サービスのカテゴリを表す共通のクラスです。
// サブクラスのインスタンスが、それぞれのカテゴリに対応しています。
public abstract class GreeCategory
{
}
