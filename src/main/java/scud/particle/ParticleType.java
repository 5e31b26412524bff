/*
 * Lists two particle kinds, CPF and CPMF, with no extra data.
 */
package scud.particle;

public enum ParticleType {
    CPF, CPMF
}
