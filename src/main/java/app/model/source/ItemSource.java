/*
 * Abstract base; each subclass supplies its items as a raw List.
 */
package app.model.source;

import java.util.List;

/**
 * 数据源
 */
public abstract class ItemSource {


    public abstract List getItems();


}
