package app.export;

import java.util.List;

import V1.m_2;

public abstract class PositionOptions {
   /**
    * Five placement labels: centre, then the four corners.
    */
   public static final List positions = m_2.d0(new String[]{"居中", "右下", "左下", "右上", "左上"});
}
