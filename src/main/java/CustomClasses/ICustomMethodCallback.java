/*
 * A callback interface with three parameterless hooks that every implementer must supply.
 */
package CustomClasses;

public interface ICustomMethodCallback
{
	public void customMethodCallback1();
	public void customMethodCallback2();
	public void customMethodCallback3();
}
