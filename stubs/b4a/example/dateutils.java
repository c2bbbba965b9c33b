// Stand-in for the DateUtils library: the project names the module as a type only.
package b4a.example;

/**
 * Has none of DateUtils' members.
 */
public class dateutils {
}
