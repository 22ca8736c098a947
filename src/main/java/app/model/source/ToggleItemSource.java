/*
 * Adds a public enabled flag, true by default, to item sources.
 */
package app.model.source;

/**
 * 可启用或禁用的数据源
 */
public abstract class ToggleItemSource extends ItemSource {

    public boolean enabled = true;  //默认开启
}
