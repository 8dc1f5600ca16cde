<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="form" uri="http://www.springframework.org/tags/form" %>
<html>
<head><title>${isEdition ? 'Edit' : 'Create'} ${type}</title></head>
<body>
<h1>${isEdition ? 'Edit' : 'Create'} ${type}</h1>
<form:form modelAttribute="itemForm" action="${actionUrl}" method="post">
	<form:errors path="" element="p" cssClass="error"/>
	<form:hidden path="uid"/>
	<p>Email <form:input path="email"/> <form:errors path="email" cssClass="error"/></p>
	<p>Name <form:input path="name"/> <form:errors path="name" cssClass="error"/></p>
	<p>Surname <form:input path="surname"/> <form:errors path="surname" cssClass="error"/></p>
	<p>Password <form:password path="password"/> <form:errors path="password" cssClass="error"/></p>
	<p>Password again <form:password path="passwordVerification"/> <form:errors path="passwordVerification" cssClass="error"/></p>
	<p><input type="submit" value="Save"/> <a href="<c:url value="/app/${type}/list"/>">Cancel</a></p>
</form:form>
</body>
</html>
