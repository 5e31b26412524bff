// Stand-in for IC2's ic2.core.init.InternalName: the one name the Scud mod asks for.
package ic2.core.init;

public enum InternalName {
	fluidBiogas
}
