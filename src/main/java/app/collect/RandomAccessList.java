/*
 * Abstract list base that marks subclasses as RandomAccess and Serializable and adds no members.
 */
package app.collect;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class RandomAccessList extends AbstractList
    implements RandomAccess, Serializable {
}
