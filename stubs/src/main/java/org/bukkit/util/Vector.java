// Stand-in for the Spigot 1.8.8 server's vector, as a velocity.
package org.bukkit.util;

/**
 * Equality here is by identity, unlike Bukkit's Vector, which compares components.
 */
public class Vector {

	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(int m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public Vector setY(int y) {
		this.y = y;
		return this;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}

}
