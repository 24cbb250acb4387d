/*
 * Empty generic base type; handleDetailResult casts its instances to DetailActivity.ResultHolder.
 */
package app.support;

public abstract class DetailHolder<T> {
}
