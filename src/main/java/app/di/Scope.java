/*
 * Lists three scope kinds, Singleton, Factory and Scoped, as plain constants.
 */
package app.di;

public enum Scope {
    Singleton,
    Factory,
    Scoped
}
