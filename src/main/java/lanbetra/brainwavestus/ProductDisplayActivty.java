/*
 * Declares a product display activity with no members of its own; all behaviour comes from
 * BaseActvity.
 */
package lanbetra.brainwavestus;

public class ProductDisplayActivty extends BaseActvity
{
}
