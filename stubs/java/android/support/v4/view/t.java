package android.support.v4.view;

/**
 * Stand-in for {@code android.support.v4.view.t}, a name that R8/ProGuard gave to a class of the
 * app's obfuscated build. BaseViewHolder2 (which nothing uses) takes it as the item type of its
 * abstract bind/unbind; no member of it is used, and no served support library has the name, so
 * it stays an empty type.
 */
public class t {
}
