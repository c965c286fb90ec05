/*
 * Abstract cloneable base whose equality and hash code depend only on field a, which starts as
 * NoMatchFilter.FACTORY; clone returns a field-by-field shallow copy from Object.clone.
 */
package com.bumptech.glide;

import cache.CacheUtils;
import app.filter.FilterSource;
import app.filter.NoMatchFilter;

public abstract class m_2 implements Cloneable {

    public FilterSource a = NoMatchFilter.FACTORY;

    @Override
    public final m_2 clone() {
        try {

            return (m_2) super.clone();
        } catch (CloneNotSupportedException e) {
            // should never happen since this class is Cloneable.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Any object that is not an m_2, including null, is unequal; two m_2 instances with equal
        // a values are equal even if their concrete subclasses differ.
        if (o instanceof m_2) {
            m_2 decoration = (m_2) o;

            return CacheUtils.isEqual(a, decoration.a);

        }
        return false;
    }

    @Override
    public int hashCode() {
        // Yields 0 for a null a, matching equals, which compares a through CacheUtils.isEqual.
        return a != null ? a.hashCode() : 0;
    }

}
