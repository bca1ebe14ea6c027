/*
 * Holds a user status as an enum code plus a free-text label, and its identity is the code alone:
 * equals and hashCode both read only codeUserStat, so two instances with the same code and
 * different labels are equal and hash alike, while toString prints both fields.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class UserStatut implements Serializable
{
  
  private static final long serialVersionUID = 1L;
  public static final int DESI_USER_STAT_ATTR_MAX_LENGTH = 255;
  
  private UserStatutCodeEnum codeUserStat;
  private String desiUserStat;
  

  public UserStatut()
  {
  }
  
  public UserStatut(UserStatutCodeEnum codeUserStat)
  {
    this.codeUserStat = codeUserStat;
  }
  
  public UserStatut(UserStatutCodeEnum codeUserStat, String desiUserStat)
  {
    this.codeUserStat = codeUserStat;
    this.desiUserStat = desiUserStat;
  }

  
  public UserStatutCodeEnum getCodeUserStat()
  {
    return codeUserStat;
  }

  
  public void setCodeUserStat(UserStatutCodeEnum codeUserStat)
  {
    this.codeUserStat = codeUserStat;
  }

  
  public String getDesiUserStat()
  {
    return desiUserStat;
  }

  
  public void setDesiUserStat(String desiUserStat)
  {
    this.desiUserStat = desiUserStat;
  }
  
  
  /**
   * Prints class name, "@", the hex of hashCode() and both fields in quotes; a null field prints
   * as 'null', and with a null code the hash part is "275", the hex of 629.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
		
    buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
    buffer.append("codeUserStat").append("='").append(getCodeUserStat()).append("' ");
    buffer.append("desiUserStat").append("='").append(getDesiUserStat()).append("' ");
    buffer.append("]");
		
    return buffer.toString();
  }
  
  
  public boolean equals(Object other)
  {
    boolean result = true;
    if(this == other)
    {
      result = true;
    }
    else if(other == null)
    {
      result = false;
    }
    else if(!(other instanceof UserStatut))
    {
      result = false;
    }
    else
    {
      UserStatut castOther = (UserStatut)other;
      // Two null codes count as equal, and desiUserStat is never compared.
      result = ((getCodeUserStat() == castOther.getCodeUserStat()) || (getCodeUserStat() != null && castOther.getCodeUserStat() != null && getCodeUserStat().equals(castOther.getCodeUserStat())));
    }
    
    return result;
  }
  
  
  public int hashCode()
  {
    int result = 17;
		
    // 37*17 = 629 plus the code's hash, so a null code yields 629; the label is left out to stay
    // consistent with equals.
    result = 37 * result + (getCodeUserStat() == null ? 0 : getCodeUserStat().hashCode());
		
    return result;
  }

}
