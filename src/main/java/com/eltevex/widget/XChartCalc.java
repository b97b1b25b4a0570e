/*
 * Computes the point at a given angle, in degrees, on a circle and keeps it in posX and posY.
 * CalcArcEndPointXY must therefore run before getPosX and getPosY read the result.
 */
package com.eltevex.widget;

public class XChartCalc {

	private float posX = 0;
	private float posY = 0;
	
	/*
	 * 计算某个点在半径为radius，圆心为(cirX,cirY)圆弧上的角坐标
	 * 
	 * */
	public void CalcArcEndPointXY(float cirX, float cirY, float radius, float cirAngle)
	{
		float arcAngle = (float) (Math.PI * cirAngle / 180.0);
		// Angles below 90, negatives included, use cos and sin directly. The other ranges fold the
		// angle to an acute one and set the signs per quadrant.
		if (cirAngle < 90)
		{
			posX = cirX + (float) Math.cos(arcAngle) * radius;  
			posY = cirY + (float) Math.sin(arcAngle) * radius;  
		}
		else if (cirAngle == 90)
		{
			posX = cirX;
			posY = cirY + radius;
		}
		else if (cirAngle > 90 && cirAngle < 180)
		{
			// For 120 degrees the folded angle is 60, giving posX = cirX - 0.5*radius and posY =
			// cirY + 0.866*radius.
			arcAngle = (float) (Math.PI * (180 - cirAngle) / 180.0);
			posX = cirX - (float) Math.cos(arcAngle) * radius;  
			posY = cirY + (float) Math.sin(arcAngle) * radius;
		}
		else if (cirAngle == 180)
		{
			posX = cirX - radius;
			posY = cirY;
		}
		else if (cirAngle > 180 && cirAngle < 270)
		{
			arcAngle = (float) (Math.PI * (cirAngle - 180) / 180.0);
			posX = cirX - (float) Math.cos(arcAngle) * radius;  
			posY = cirY - (float) Math.sin(arcAngle) * radius; 
		}
		else if (cirAngle == 270)
		{
			posX = cirX;
			posY = cirY - radius;
		}
		else
		{
			// This branch also takes angles of 360 or more.
			arcAngle = (float) (Math.PI * (360 - cirAngle) / 180.0);  
			posX = cirX + (float) Math.cos(arcAngle) * radius;  
			posY = cirY - (float) Math.sin(arcAngle) * radius;
		}
	}
	
	public float getPosX()
	{
		return posX;
	}
	
	public float getPosY()
	{
		return posY;
	}
	
}
