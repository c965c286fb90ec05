/*
 * Holds one shared static A.d_2, built with the argument 19, as a default.
 */
package app.media;

public abstract class DefaultFactoryHolder implements h {
   public static final A.d_2 DEFAULT_FACTORY = new A.d_2(19);
}
